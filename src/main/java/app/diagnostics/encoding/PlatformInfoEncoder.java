/*
 * Encodes a platform-info model into a Firebase object-encoder context as four fields, each read
 * straight from the data subclass. They are added in the order platform, version, buildVersion and
 * jailbroken, and the shared instance holds no state of its own.
 */
package app.diagnostics.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PlatformInfoEncoder implements ObjectEncoder {
    public static final PlatformInfoEncoder instance = new PlatformInfoEncoder();

    public static final FieldDescriptor platformField = FieldDescriptor.of("platform");
    public static final FieldDescriptor versionField = FieldDescriptor.of("version");
    public static final FieldDescriptor buildVersionField = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor jailbrokenField = FieldDescriptor.of("jailbroken");

    @Override
    public void encode(Object model, Object context) throws IOException {
        // A model of another type throws ClassCastException at the cast, before the first field is
        // added.
        PlatformInfoBase platformInfoBase = (PlatformInfoBase) model;
        ObjectEncoderContext objectencodercontext = (ObjectEncoderContext) context;
        PlatformInfoData platformInfoData = (PlatformInfoData) platformInfoBase;
        // platform is a plain int, so it goes through the context's int overload rather than being
        // boxed as an object.
        int platform = platformInfoData.platform;
        objectencodercontext.add(platformField, platform);
        String version = platformInfoData.version;
        objectencodercontext.add(versionField, version);
        String buildVersion = platformInfoData.buildVersion;
        objectencodercontext.add(buildVersionField, buildVersion);
        objectencodercontext.add(jailbrokenField, platformInfoData.jailbroken);

    }
}
