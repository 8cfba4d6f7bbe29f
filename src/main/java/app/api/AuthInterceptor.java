package app.api;

import com.google.crypto.tink.internal.q_2;

import Ed.g_2;

import zd.F_2;
import zd.J_2;
import zd.u_2;
import zd.x_2;

/**
 * Adds the stored token as the Authorization value exactly as given, with nothing prepended.
 */
public final class AuthInterceptor implements x_2 {
    public final String token;
    public final int mode;

    public AuthInterceptor(String token, int mode) {
        this.mode = mode;
        this.token = token;
    }

    @Override
    public final J_2 a(g_2 chain) {
        switch (this.mode) {
            case 0: {
                q_2 request = chain.e;
                // In mode 0 only the exact string "false" skips the token. A missing or different
                // requireAuth value keeps it.
                boolean authDisabled = "false".equals(((u_2) request.B).d("requireAuth"));
                F_2 newBuilder = request.X();
                newBuilder.c.h("requireAuth");
                if (!authDisabled) {
                    newBuilder.a("Authorization", this.token);
                }
                return chain.b(newBuilder.b());
            }
            // Any other mode adds the token to every request unconditionally.
            default: {
                F_2 newBuilder = chain.e.X();
                newBuilder.a("Authorization", this.token);
                return chain.b(newBuilder.b());
            }
        }
    }
}
