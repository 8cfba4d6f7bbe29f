package app.ui;

import android.content.res.Resources;

/**
 * Each override narrows the super result to AppRequestOptions, so call chains started on this type
 * keep it.
 */
public final class AppRequestOptions extends n3.g_2 {
    @Override
    public final n3.a_2 B(Resources.Theme theme) {
        return (AppRequestOptions) super.B(theme);
    }

    @Override
    public final n3.a_2 D(V2.m_2 value) {
        // Calls E with true instead of the super method.
        return (AppRequestOptions) E(value, true);
    }

    @Override
    public final n3.a_2 H() {
        return (AppRequestOptions) super.H();
    }

    public final AppRequestOptions applyOptions(n3.g_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final n3.a_2 a(n3.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final n3.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public final n3.a_2 c_4() {
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public final Object clone() {
        // clone returns the same result as c_4().
        return (AppRequestOptions) super.c_4();
    }

    @Override
    public final n3.a_2 e(Class type) {
        return (AppRequestOptions) super.e(type);
    }

    @Override
    public final n3.a_2 f(X2.j_2 value) {
        return (AppRequestOptions) super.f(value);
    }

    @Override
    public final n3.a_2 g(e3.p_2 value) {
        // Routes through x with key e3.p_2.g instead of the super method.
        return (AppRequestOptions) x(e3.p_2.g, value);
    }

    @Override
    public final n3.a_2 h(int value) {
        return (AppRequestOptions) super.h(value);
    }

    @Override
    public final n3.a_2 l() {
        // Sets L directly and returns this without calling super.
        L = true;
        return this;
    }

    @Override
    public final n3.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public final n3.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public final n3.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public final n3.a_2 q(int first, int second) {
        return (AppRequestOptions) super.q(first, second);
    }

    @Override
    public final n3.a_2 r(int value) {
        return (AppRequestOptions) super.r(value);
    }

    @Override
    public final n3.a_2 s() {
        return (AppRequestOptions) super.s();
    }

    @Override
    public final n3.a_2 x(V2.h_2 key, Object value) {
        return (AppRequestOptions) super.x(key, value);
    }

    @Override
    public final n3.a_2 y(V2.e_2 value) {
        return (AppRequestOptions) super.y(value);
    }

    @Override
    public final n3.a_2 z() {
        return (AppRequestOptions) super.z();
    }
}
