package app.ui;

import java.io.InputStream;

public final class LoaderFactory implements b3.s_2 {
    public final int type;

    public LoaderFactory(int i) {
        this.type = i;
    }

    public final b3.r_2 a(b3.x_2 factory) {
        // Type 0 gives a StringUriLoader of type 0; any other value gives type 2, never type 1.
        switch (this.type) {
            case 0:
                return new StringUriLoader(factory.b(b3.h_2.class, InputStream.class), 0);
            default:
                return new StringUriLoader(factory.b(b3.h_2.class, InputStream.class), 2);
        }
    }
}
