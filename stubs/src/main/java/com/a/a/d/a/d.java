// Stand-in for xUtils 2's RequestCallBack (obfuscated com.a.a.d.a.d), because no registry serves xUtils 2.
package com.a.a.d.a;

import com.a.a.c.b;
import com.a.a.d.i;

/**
 * Only the two abstract callbacks exist here; xUtils' RequestCallBack also has onStart, onLoading
 * and onCancelled.
 */
public abstract class d {

    public abstract void onSuccess(i responseInfo);

    public abstract void onFailure(b error, String msg);
}
