// Stand-in for xUtils 2's RequestParams (obfuscated com.a.a.d.g), because no registry serves xUtils 2.
package com.a.a.d;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;

public class g {

    final List<String[]> headers = new ArrayList<String[]>();
    final List<String[]> fields = new ArrayList<String[]>();
    HttpEntity entity;

    public void a(String name, String value) {
        headers.add(new String[] {name, value});
    }

    public void b(String name, String value) {
        fields.add(new String[] {name, value});
    }

    public void a(HttpEntity entity) {
        this.entity = entity;
    }
}
