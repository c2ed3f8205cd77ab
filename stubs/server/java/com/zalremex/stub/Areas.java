package com.zalremex.stub;

import java.util.Arrays;
import java.util.List;

/** The areas of the stub backend; each registers its routes and keeps its own data. */
class Areas {
    /** One area of the backend. */
    interface Area {
        void register(StubServer server);

        /** Forgets the area's data. */
        void clear();
    }

    static final List<Area> ALL = Arrays.<Area>asList(
            StubData.accounts,
            StubData.cars,
            StubData.violations,
            StubData.gps,
            StubData.main,
            StubData.carlife,
            StubData.devices);

    static void registerAll(StubServer server) {
        for (Area a : ALL) a.register(server);
    }
}
