package com.caltavex;

public final class R {

}
