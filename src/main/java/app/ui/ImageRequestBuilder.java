package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;

/**
 * Every override casts the superclass result to this class so chained calls keep returning
 * ImageRequestBuilder; a call that hands back any other type fails with ClassCastException at the
 * cast.
 */
public final class ImageRequestBuilder extends com.bumptech.glide.j_2 {

    public ImageRequestBuilder(com.bumptech.glide.b_2 glide, com.bumptech.glide.l_2 manager, Class<Object> cls, Context context) {
        super(glide, manager, cls, context);
    }

    @Override
    public final n3.a_2 B(Resources.Theme theme) {
        return (ImageRequestBuilder) super.B(theme);
    }

    @Override
    public final n3.a_2 D(V2.m_2 transformation) {
        return (ImageRequestBuilder) E(transformation, true);
    }

    @Override
    public final n3.a_2 H() {
        return (ImageRequestBuilder) super.H();
    }

    @Override
    public final com.bumptech.glide.j_2 I(n3.f_2 listener) {
        return (ImageRequestBuilder) super.I(listener);
    }

    @Override
    public final com.bumptech.glide.j_2 J_4(n3.a_2 options) {
        return (ImageRequestBuilder) super.J_4(options);
    }

    @Override
    public final com.bumptech.glide.j_2 M_3() {
        return (ImageRequestBuilder) super.M_3();
    }

    /**
     * Q, U and W all go through X rather than their superclass versions, so T2.d_2, file and
     * string models share one path.
     */
    @Override
    public final com.bumptech.glide.j_2 Q(T2.d_2 model) {
        return (ImageRequestBuilder) X(model);
    }

    @Override
    public final com.bumptech.glide.j_2 R(Bitmap bitmap) {
        return (ImageRequestBuilder) super.R(bitmap);
    }

    @Override
    public final com.bumptech.glide.j_2 S(Drawable drawable) {
        return (ImageRequestBuilder) super.S(drawable);
    }

    @Override
    public final com.bumptech.glide.j_2 T(Uri uri) {
        return (ImageRequestBuilder) super.T(uri);
    }

    @Override
    public final com.bumptech.glide.j_2 U(File file) {
        return (ImageRequestBuilder) X(file);
    }

    // The given id is ignored; the fixed drawable resource is always loaded.
    @Override
    public final com.bumptech.glide.j_2 V(Integer num) {
        return (ImageRequestBuilder) super.V(2131231246);
    }

    @Override
    public final com.bumptech.glide.j_2 W(String str) {
        return (ImageRequestBuilder) X(str);
    }

    public final ImageRequestBuilder centerCrop() {
        return (ImageRequestBuilder) F(e3.p_2.d, new e3.h_2());
    }

    public final ImageRequestBuilder fitCenter() {
        return (ImageRequestBuilder) F(e3.p_2.c, new e3.j_2());
    }

    /**
     * Same target as J_4: both forward to super.J_4.
     */
    @Override
    public final n3.a_2 a(n3.a_2 options) {
        return (ImageRequestBuilder) super.J_4(options);
    }

    public final ImageRequestBuilder transform(X2.j_2 strategy) {
        return (ImageRequestBuilder) super.f(strategy);
    }

    public final ImageRequestBuilder error(int i) {
        return (ImageRequestBuilder) super.h(i);
    }

    @Override
    public final n3.a_2 c_4() {
        return (ImageRequestBuilder) super.M_3();
    }

    @Override
    public final ImageRequestBuilder P(E2.m1 options) {
        return (ImageRequestBuilder) super.P(options);
    }

    /**
     * Produces its copy through super.M_3, the same call behind M_3 and c_4.
     */
    @Override
    public final Object clone() {
        return (ImageRequestBuilder) super.M_3();
    }

    /**
     * Calls super.V directly, so the given id is used; the overridden V in this class would
     * replace it with the fixed resource.
     */
    public final ImageRequestBuilder placeholder(Integer num) {
        return (ImageRequestBuilder) super.V(num);
    }

    @Override
    public final n3.a_2 e(Class cls) {
        return (ImageRequestBuilder) super.e(cls);
    }

    public final ImageRequestBuilder override(int i) {
        return (ImageRequestBuilder) super.r(i);
    }

    @Override
    public final n3.a_2 f(X2.j_2 strategy) {
        return (ImageRequestBuilder) super.f(strategy);
    }

    /**
     * Two or more transformations are combined into one V2.f_2, a single one goes through D, and
     * an empty array calls w() and returns this builder. A null array throws on the length check.
     */
    public final ImageRequestBuilder transforms(V2.m_2... transformations) {
        n3.a_2 result;
        if (transformations.length > 1) {
            result = E(new V2.f_2(transformations), true);
        } else if (transformations.length == 1) {
            result = D(transformations[0]);
        } else {
            w();
            result = this;
        }
        return (ImageRequestBuilder) result;
    }

    /**
     * Stores the strategy under the option key e3.p_2.g.
     */
    @Override
    public final n3.a_2 g(e3.p_2 strategy) {
        return (ImageRequestBuilder) x(e3.p_2.g, strategy);
    }

    @Override
    public final n3.a_2 h(int i) {
        return (ImageRequestBuilder) super.h(i);
    }

    /**
     * Sets L on this instance and returns it without calling super.l.
     */
    @Override
    public final n3.a_2 l() {
        this.L = true;
        return this;
    }

    @Override
    public final n3.a_2 m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public final n3.a_2 n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public final n3.a_2 o() {
        return (ImageRequestBuilder) super.o();
    }

    @Override
    public final n3.a_2 q(int i, int i2) {
        return (ImageRequestBuilder) super.q(i, i2);
    }

    @Override
    public final n3.a_2 r(int i) {
        return (ImageRequestBuilder) super.r(i);
    }

    @Override
    public final n3.a_2 s() {
        return (ImageRequestBuilder) super.s();
    }

    @Override
    public final n3.a_2 x(V2.h_2 option, Object obj) {
        return (ImageRequestBuilder) super.x(option, obj);
    }

    @Override
    public final n3.a_2 y(V2.e_2 key) {
        return (ImageRequestBuilder) super.y(key);
    }

    @Override
    public final n3.a_2 z() {
        return (ImageRequestBuilder) super.z();
    }
}
