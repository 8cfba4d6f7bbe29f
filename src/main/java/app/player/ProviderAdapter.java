package app.player;

import D0.M;

import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import javax.inject.Provider;

import w0.K_2;

/**
 * kind selects the behaviour for each interface.
 */
public final class ProviderAdapter implements R9.f_2, z0.f_2, Provider, z0.g_2 {
    public final int kind;

    public ProviderAdapter(int kind) {
        this.kind = kind;
    }

    @Override // R9.f_2
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return (PaymentHolder) obj;
            default:
                // Every kind other than 0 wraps the argument in a new E0.e_2.
                z0.m_2 source = (z0.m_2) obj;
                return new E0.e_2(source);
        }
    }

    @Override // z0.f_2
    public void b(Object obj) {
        switch (this.kind) {
            case 9:
                ((K_2) obj).z(new D0.m_2(2, new M("Player release timed out.", 0), 1003));
                break;
            case 10:
                ((K_2) obj).h();
                break;
            case 13:
                ((E0.j_2) obj).getClass();
                break;
            case 14:
                ((E0.j_2) obj).getClass();
                break;
            case 15:
                ((E0.j_2) obj).getClass();
                break;
            case 16:
                ((E0.j_2) obj).getClass();
                break;
            case 17:
                ((E0.j_2) obj).getClass();
                break;
            case 18:
                ((E0.j_2) obj).getClass();
                break;
            case 19:
                ((E0.j_2) obj).getClass();
                break;
            case 20:
                ((E0.j_2) obj).getClass();
                break;
            case 21:
                ((E0.j_2) obj).getClass();
                break;
            case 22:
                ((E0.j_2) obj).getClass();
                break;
            case 23:
                ((E0.j_2) obj).getClass();
                break;
            case 24:
                ((E0.j_2) obj).getClass();
                break;
            case 25:
                ((E0.j_2) obj).getClass();
                break;
            case 26:
                ((E0.j_2) obj).getClass();
                break;
            case 27:
                ((E0.j_2) obj).getClass();
                break;
            default:
                ((E0.j_2) obj).getClass();
                break;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Each call builds a new manager: a root manager for kind 11, a button manager otherwise.
        switch (this.kind) {
            case 11:
                return new RNGestureHandlerRootViewManager();
            default:
                return new RNGestureHandlerButtonViewManager();
        }
    }

    @Override // z0.g_2
    public void k(Object obj, w0.o_2 event) {
        E0.j_2 listener = (E0.j_2) obj;
    }
}
