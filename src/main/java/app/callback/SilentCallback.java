package app.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for fire-and-forget requests (ad click counts, FCM token updates): the result and any
 * failure are ignored. The owner, when given, is only kept.
 */
public final class SilentCallback implements Callback {
    public final int kind;
    public final Object owner;

    public SilentCallback(int kind) {
        this(kind, null);
    }

    public SilentCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
