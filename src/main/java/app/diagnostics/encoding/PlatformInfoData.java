package app.diagnostics.encoding;

/** The operating system's fields: platform, version, build version and whether it is jailbroken. */
public final class PlatformInfoData extends PlatformInfoBase {
    public final int platform;
    public final String version;
    public final String buildVersion;
    public final boolean jailbroken;

    public PlatformInfoData(int platform, String version, String buildVersion, boolean jailbroken) {
        this.platform = platform;
        this.version = version;
        this.buildVersion = buildVersion;
        this.jailbroken = jailbroken;
    }
}
