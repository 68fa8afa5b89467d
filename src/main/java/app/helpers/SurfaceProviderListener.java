/*
 * One object serving several callback interfaces: it answers surface requests with an offscreen
 * SurfaceTexture, reports whether a cursor has rows, returns a constant 403 from f, and ignores
 * pj.b_2 values.
 */
package app.helpers;

import android.app.Application;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceProviderListener implements c0.g1_2.c_2, s1.t_2, ee.o_2.a_2, pj.a_2.a_3, lg.a_2 {
    public static int combineHash(kz.a_2 function, int i, int i2) {
        return ((function.hashCode() + i) * i2) + 0;
    }

    public static String getResourceString(Application application, int i, String str) {
        String string = application.getResources().getString(i);
        lz.l_2.e(string, str);
        return string;
    }

    @Override
    public final void c(c0.x1_2 request) {
        // The texture is created with name 0, sized to request.b's width and height, and detached
        // from the GL context before it is wrapped in a Surface; the i0.d_2 built from both goes
        // to request.a.
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        texture.detachFromGLContext();
        Surface surface = new Surface(texture);
        request.a(surface, uf.r_2.q(), new i0.d_2(surface, texture));
    }

    @Override
    public final s1.q_2 b(s1.u0_2 source) {
        return s1.w_2.a(source, s1.t_2.a_2.b.a);
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ud.c_2 ignored = ee.o_2.D;
        // True when the query returned at least one row; an empty cursor gives false.
        return Boolean.valueOf(cursor.getCount() > 0);
    }

    @Override
    public final void a(pj.b_2 value) {
    }

    @Override
    public final Object f(lg.i input) {
        Object ignored = vj.j_2.c;
        return 403;
    }
}
