/*
 * Reads and writes namespace values as JSON objects whose tag names the subtype. kind chooses
 * which entry point deserialize and serialize use: 0 the base type with subtype dispatch, 1 team,
 * anything else user. Unless told the tag was already consumed, each reader checks the opening
 * brace, reads the tag, loops over the fields, requires its ids and then checks the closing brace.
 * readNamespace hands a team or user tag to readTeam or readUser with isTagResolved true, so those
 * read only the fields and readNamespace itself closes the object.
 */
package app.model.namespace;

import app.json.JsonReadException;
import app.json.JsonWriter;
import app.json.TokenType;
import app.json.parser.JsonReader;
import app.serialization.DeserializerLogger;
import app.serialization.PrimitiveSerializer;
import app.serialization.SerializerUtils;
import app.serialization.TypeSerializer;

public final class NamespaceSerializer extends TypeSerializer {
    public static final NamespaceSerializer ANY  = new NamespaceSerializer(0);
    public static final NamespaceSerializer TEAM = new NamespaceSerializer(1);
    public static final NamespaceSerializer USER = new NamespaceSerializer(2);

    public final int kind;

    public NamespaceSerializer(int kind) {
        this.kind = kind;
    }

    /**
     * isTagResolved true means the caller has consumed the opening brace and the tag and will
     * check the closing brace itself; tag then stays null and the fields are read as the base
     * type.
     */
    public static NamespaceBase readNamespace(JsonReader parser, boolean isTagResolved) throws JsonReadException {
        String tag = null;
        if (!isTagResolved) {
            SerializerUtils.expectStartObject(parser);
            tag = TypeSerializer.readTag(parser);
            // An empty tag is read as no tag, so the object is treated as the base type.
            if ("".equals(tag)) {
                tag = null;
            }
        }
        NamespaceBase value;
        if (tag == null) {
            String rootNamespaceId = null;
            String homeNamespaceId = null;
            // Each read or skip must leave the parser on the next field name or the end of the
            // object. Unknown fields are skipped, and a field seen twice keeps its last value.
            while (parser.currentToken == TokenType.FIELD_NAME) {
                String field = parser.getCurrentName();
                parser.nextToken();
                if ("root_namespace_id".equals(field)) {
                    rootNamespaceId = (String) PrimitiveSerializer.STRING.read(parser);
                } else if ("home_namespace_id".equals(field)) {
                    homeNamespaceId = (String) PrimitiveSerializer.STRING.read(parser);
                } else {
                    SerializerUtils.skipValue(parser);
                }
            }
            // Both ids are required; when both are absent the root id is reported, since it is
            // checked first.
            if (rootNamespaceId == null) {
                throw new JsonReadException(parser, "Required field \"root_namespace_id\" missing.");
            }
            if (homeNamespaceId == null) {
                throw new JsonReadException(parser, "Required field \"home_namespace_id\" missing.");
            }
            value = new NamespaceBase(rootNamespaceId, homeNamespaceId);
        } else if ("".equals(tag)) {
            value = NamespaceSerializer.readNamespace(parser, true);
        } else if ("team".equals(tag)) {
            value = NamespaceSerializer.readTeam(parser, true);
        } else if ("user".equals(tag)) {
            value = NamespaceSerializer.readUser(parser, true);
        } else {
            throw new JsonReadException(parser, "No subtype found that matches tag: \"" + tag + "\"");
        }
        if (!isTagResolved) {
            SerializerUtils.expectEndObject(parser);
        }
        value.toJson();
        DeserializerLogger.log(value);
        return value;
    }

    public static TeamNamespace readTeam(JsonReader parser, boolean isTagResolved) throws JsonReadException {
        String tag = null;
        if (!isTagResolved) {
            SerializerUtils.expectStartObject(parser);
            tag = TypeSerializer.readTag(parser);
            // Only "team" counts as this type; an empty or "user" tag fails with the no-subtype
            // error, unlike readNamespace, which takes an empty tag as the base type.
            if ("team".equals(tag)) {
                tag = null;
            }
        }
        TeamNamespace value;
        if (tag == null) {
            String rootNamespaceId = null;
            String homeNamespaceId = null;
            String homePath = null;
            while (parser.currentToken == TokenType.FIELD_NAME) {
                String field = parser.getCurrentName();
                parser.nextToken();
                if ("root_namespace_id".equals(field)) {
                    rootNamespaceId = (String) PrimitiveSerializer.STRING.read(parser);
                } else if ("home_namespace_id".equals(field)) {
                    homeNamespaceId = (String) PrimitiveSerializer.STRING.read(parser);
                } else if ("home_path".equals(field)) {
                    homePath = (String) PrimitiveSerializer.STRING.read(parser);
                } else {
                    SerializerUtils.skipValue(parser);
                }
            }
            if (rootNamespaceId == null) {
                throw new JsonReadException(parser, "Required field \"root_namespace_id\" missing.");
            }
            if (homeNamespaceId == null) {
                throw new JsonReadException(parser, "Required field \"home_namespace_id\" missing.");
            }
            // home_path is the one extra required field for a team; without it the object is
            // rejected even when both ids are present.
            if (homePath == null) {
                throw new JsonReadException(parser, "Required field \"home_path\" missing.");
            }
            value = new TeamNamespace(rootNamespaceId, homeNamespaceId, homePath);
        } else {
            throw new JsonReadException(parser, "No subtype found that matches tag: \"" + tag + "\"");
        }
        if (!isTagResolved) {
            SerializerUtils.expectEndObject(parser);
        }
        value.toJson();
        DeserializerLogger.log(value);
        return value;
    }

    public static UserNamespace readUser(JsonReader parser, boolean isTagResolved) throws JsonReadException {
        String tag = null;
        if (!isTagResolved) {
            SerializerUtils.expectStartObject(parser);
            tag = TypeSerializer.readTag(parser);
            // Only "user" is accepted here, so an empty or "team" tag fails.
            if ("user".equals(tag)) {
                tag = null;
            }
        }
        UserNamespace value;
        if (tag == null) {
            String rootNamespaceId = null;
            String homeNamespaceId = null;
            while (parser.currentToken == TokenType.FIELD_NAME) {
                String field = parser.getCurrentName();
                parser.nextToken();
                if ("root_namespace_id".equals(field)) {
                    rootNamespaceId = (String) PrimitiveSerializer.STRING.read(parser);
                } else if ("home_namespace_id".equals(field)) {
                    homeNamespaceId = (String) PrimitiveSerializer.STRING.read(parser);
                } else {
                    SerializerUtils.skipValue(parser);
                }
            }
            if (rootNamespaceId == null) {
                throw new JsonReadException(parser, "Required field \"root_namespace_id\" missing.");
            }
            if (homeNamespaceId == null) {
                throw new JsonReadException(parser, "Required field \"home_namespace_id\" missing.");
            }
            value = new UserNamespace(rootNamespaceId, homeNamespaceId);
        } else {
            throw new JsonReadException(parser, "No subtype found that matches tag: \"" + tag + "\"");
        }
        if (!isTagResolved) {
            SerializerUtils.expectEndObject(parser);
        }
        value.toJson();
        DeserializerLogger.log(value);
        return value;
    }

    /**
     * The tag is written first because each reader calls readTag right after the opening brace;
     * the order of the fields after it does not matter, as the readers match them by name.
     */
    public static void writeTeam(TeamNamespace value, JsonWriter g) {
        g.writeStartObject();

        TypeSerializer.writeTag("team", g);
        g.writeFieldName("root_namespace_id");
        g.writeString(value.rootNamespaceId);
        g.writeFieldName("home_namespace_id");
        g.writeString(value.homeNamespaceId);
        g.writeFieldName("home_path");
        g.writeString(value.homePath);
        g.writeEndObject();
    }

    /**
     * Same layout as writeTeam, without home_path.
     */
    public static void writeUser(UserNamespace value, JsonWriter g) {
        g.writeStartObject();

        TypeSerializer.writeTag("user", g);
        g.writeFieldName("root_namespace_id");
        g.writeString(value.rootNamespaceId);
        g.writeFieldName("home_namespace_id");
        g.writeString(value.homeNamespaceId);
        g.writeEndObject();
    }

    @Override
    public final Object deserialize(JsonReader parser) throws JsonReadException {
        // Any kind other than 0 or 1 reads as a user, matching serialize below.
        switch (kind) {
            case 0: return NamespaceSerializer.readNamespace(parser, false);
            case 1: return NamespaceSerializer.readTeam(parser, false);
            default: return NamespaceSerializer.readUser(parser, false);
        }
    }

    @Override
    public final void serialize(Object value, JsonWriter g) {
        switch (kind) {
            // Dispatch is on the runtime type, so a team or user value keeps its tag, while a
            // plain base value is written with only its two ids and no tag.
            case 0: NamespaceBase obj = (NamespaceBase) value;
                if (obj instanceof TeamNamespace) {
                    TeamNamespace value2 = (TeamNamespace) obj;
                    NamespaceSerializer.writeTeam(value2, g);
                } else if (obj instanceof UserNamespace) {
                    UserNamespace value3 = (UserNamespace) obj;
                    NamespaceSerializer.writeUser(value3, g);
                } else {
                    g.writeStartObject();

                    g.writeFieldName("root_namespace_id");
                    g.writeString(obj.rootNamespaceId);
                    g.writeFieldName("home_namespace_id");
                    g.writeString(obj.homeNamespaceId);
                    g.writeEndObject();
        }
                break;
            // Kind 1 and the default cast directly, so a value of another subtype throws
            // ClassCastException.
            case 1: TeamNamespace value2 = (TeamNamespace) value;
                NamespaceSerializer.writeTeam(value2, g);
                break;
            default: UserNamespace value3 = (UserNamespace) value;
                NamespaceSerializer.writeUser(value3, g);
        }
    }
}
