/*
 * Base for components bound to a SessionHost: it registers with the host's owner, and each getter
 * reads a state field from the session, passes it to SessionHost.checkComponent, then returns it.
 */
package app.compat;

public abstract class SessionBinding extends BaseComponent {
    /**
     * Fixed at construction, but read on every getter call, so each call sees the session's
     * current state objects.
     */
    public final SessionHost session;

    public SessionBinding(SessionHost session) {
        super(session.owner);
        this.session = session;
    }

    public final RequestState getCore() {
        RequestState requestState = this.session.requestState;
        SessionHost.checkComponent(requestState);
        return requestState;
    }

    public final ConfigState getConfig() {
        ConfigState configState = this.session.configState;
        SessionHost.checkComponent(configState);
        return configState;
    }

    public final SettingsState getSettings() {
        SettingsState settingsState = this.session.settingsState;
        SessionHost.checkComponent(settingsState);
        return settingsState;
    }
}
