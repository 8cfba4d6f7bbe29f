/*
 * Holds three untyped slots (primary, secondary, tertiary) plus an integer kind, and each
 * constructor fills the slots with the objects one role needs. The roles include a service
 * factory, input-content accessors, a named-value string builder, a disk-cache commit,
 * Java-to-Kotlin type resolution, a line reader with lookahead, a cache list unlink, paging
 * load-state merging, a navigation request printer, a cloud-storage dialog handler and a checked
 * file write. Every method casts the slots to the types its role expects, so a method only works
 * on an instance built by the matching constructor; otherwise the casts throw ClassCastException.
 * The type-resolution methods call each other recursively, and toString picks its output format
 * from kind.
 */
package app.model

import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import annotations.AnnotationDesc
import annotations.CompositeAnnotations
import annotations.NoAnnotations
import appctx.AppComponent
import attrdefaults.AttributeDefaults
import audio.AudioStage
import audio.SpeedStage
import audio.StageFormat
import audioext.SilenceStage
import builtins.BuiltinNames
import builtins.PrimitiveKind
import builtins.ReflectionLookup
import cache.CacheNode
import cloud.ActivityRef
import collectionsx.ArrayFns
import collectionsx.CollectionFns
import collectionsx.CollectionSizes
import collectionsx.IndexedEntry
import com.app.iblib.activity.CloudStorageActivity
import com.app.iblib.local_storage.UserRoomDatabase_Impl
import com.app.iblib.model.DataTypeModel
import com.app.iblib.repository.RepositoryCallback
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.giphyreactnativesdk.GiphyVideoViewManager
import common.SharedHolder
import copying.StreamCopier
import descriptors.ClassDesc
import descriptors.NamedDesc
import descriptors.TypeParamDesc
import descutil.DescUtils
import dialogs.InputDialogListener
import diskcache.DiskStore
import errors.ErrorKind
import errors.ErrorTypes
import events.EventSink
import events.Tracker
import fetch.StreamOwner
import fileutil.RenameCauseException
import fileutil.RenameException
import functions.Callback1
import helpers.Erasure
import helpers.Registry
import images.EncodedData
import inject.Factory
import inputcontent.ContentInfo
import iohelpers.BufferPool
import iohelpers.CountingOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.NoSuchElementException
import java.util.concurrent.CopyOnWriteArrayList
import javamodel.ArrayModel
import javamodel.ClassModel
import javamodel.ClassifierTypeRef
import javamodel.PrimitiveModel
import javamodel.TypeParameterModel
import javamodel.WildcardModel
import javaresolve.Components
import javaresolve.LazyAnnotations
import javaresolve.TypeParamResolver
import javatypes.JavaTypeModel
import lazyinit.LazyRef
import lookup.LookupSource
import mapping.ClassMapper
import mapping.NameMapping
import memory.ChunkPool
import names.ClassRef
import names.PackageName
import names.SimpleName
import naming.DescNames
import app.api.ApiClient
import nullability.NullabilityNames
import paging.BusyState
import paging.CombinedStates
import paging.FailedState
import paging.IdleState
import paging.PhaseState
import paging.StateTriple
import primitives.JvmPrimitive
import resolvectx.ResolverContext
import resources.FileResource
import scopes.ScopeView
import screens.BaseDialog
import services.ServiceClient
import services.ServiceConfig
import services.ServiceImpl
import sources.SourceHandle
import stateflow.MutableStateCell
import stateflow.ReadOnlyCell
import stateflow.StateCells
import storage.IncompleteWriteException
import strbuild.Messages
import strings.ValueNode
import support.ContextRef
import support.ValuePair
import text.TextCase
import textutil.Builders
import typeattrs.DeferredProjection
import typeattrs.KnownNames
import typeattrs.RawType
import typeattrs.UsageAttributes
import types.AttributeBuilder
import types.AttributeSet
import types.LazyTypeRef
import types.PlainType
import types.Projection
import types.ProjectionImpl
import types.Projections
import types.ResolvedType
import types.TypeFactory
import types.TypeRef
import types.TypeShape
import typeutil.TypeChecks
import ui.InputDialog
import util.ListUtil
import video.PlaybackListener
import video.VideoPlayerView

/**
 * One class serves many unrelated interfaces; which ones are meaningful for an instance depends on
 * the constructor used, since every override reads the shared slots.
 */
class StateHolder : EventSink, InputDialogListener, PlaybackListener, Factory, ContentInfo {
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * The parameters arrive in tertiary, secondary, primary order, which is the reverse of the
     * slot names, so callers must pass them in that order.
     */
    constructor(kind: Int, tertiary: Any?, secondary: Any?, primary: String?) {
        this.kind = kind
        this.tertiary = tertiary
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Requires primary and secondary to be Factory instances and tertiary a ContextRef holding an
     * AppComponent; it builds a new ServiceImpl from the two produced values and the component's
     * context on every call.
     */
    override fun get(): Any {
        val first = (primary as Factory).get()
        val second = (secondary as Factory).get() as ServiceClient
        val context = ((tertiary as ContextRef).value as AppComponent).context
        return ServiceImpl(first as ServiceConfig, second, context)
    }

    /**
     * The ContentInfo view maps content URI to primary, description to secondary and link URI to
     * tertiary, as set up by a constructor that stores them in those slots.
     */
    override fun contentUri(): Uri? {
        return primary as Uri?
    }

    /**
     * Intentionally has no body, so permission requests through this interface do nothing.
     */
    override fun requestPermission() {}

    override fun linkUri(): Uri? {
        return tertiary as Uri?
    }

    override fun inputContentInfo(): Any? {
        return null
    }

    /**
     * Stores the decimal text of the number, so putInt(42, "n") later prints as n=42 in toString.
     */
    fun putInt(value: Int, name: String?) {
        putValue(value.toString(), name)
    }

    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    /**
     * Note the name comes first here but last in putInt; the value is stored as the text "true" or
     * "false".
     */
    fun putBoolean(name: String?, value: Boolean) {
        putValue(value.toString(), name)
    }

    // Appends a named value to the linked list used by toString().
    fun putValue(value: Any?, name: String?) {
        // tertiary is the tail of the list and must already hold a ValueNode, which only the kind
        // 26 constructor guarantees.
        val node = ValueNode(23, false)
        (tertiary as ValueNode).next = node
        // The tail advances to the new node so the next append links after it, keeping insertion
        // order for toString.
        tertiary = node
        node.value = value
        node.name = name
    }

    /**
     * Moves the data into the store's file for key primary and returns a resource for that file;
     * requires tertiary to be a DiskStore, primary the key string and secondary the source File.
     */
    fun commit(): FileResource {
        val store = tertiary as DiskStore
        // The timestamp is taken before the transfer, so the file's last-modified time reflects
        // when the commit began.
        val now = System.currentTimeMillis()
        val file = store.resolveFile(primary as String)
        try {
            com.facebook.imagepipeline.nativecode.c_2.w(secondary as File, file)
        } catch (e: RenameException) {
            val cause = e.cause
            if (cause != null && cause !is RenameCauseException) {
                val missingFile = cause is FileNotFoundException
            }
            // A RenameException is always rethrown to the caller, so no timestamp update or
            // resource is produced on that path.
            throw e
        }
        // The timestamp is only touched when the target exists, but a FileResource for the target
        // is returned either way.
        if (file.exists()) {
            file.setLastModified(now)
        }
        return FileResource(file)
    }

    /**
     * Turns a Java classifier reference into a simple type: it picks attributes, resolves the
     * classifier to a type shape, builds argument projections and chooses nullability.
     * transformType calls it once for non-flexible types, or twice for flexible ones, first with
     * flexibility 3 for the lower bound and then with flexibility 2 passing that lower bound.
     * Returns null only when a type parameter does not resolve; a missing class throws instead.
     */
    fun resolveClassifierType(javaType: ClassifierTypeRef, attrs: UsageAttributes, lowerBound: PlainType?): PlainType? {
        val context = primary as ResolverContext
        // Reusing the lower bound's attributes makes the upper bound share them instead of
        // building a second LazyAnnotations.
        val attributes: AttributeSet = lowerBound?.attributes()
            ?: AttributeBuilder.of(LazyAnnotations(context, javaType, false))
        val classifier = javaType.classifier
        if (classifier == null) {
            throw UnsupportedOperationException("Type not found: " + javaType.reflectType)
        }
        val mode = attrs.mode
        val flexibility = attrs.flexibility
        val isAnnotationParameter = attrs.isAnnotationParameter
        val shape: TypeShape?
        if (classifier is ClassModel) {
            val fqName = classifier.qualifiedName()
            var classDesc: ClassDesc?
            if (isAnnotationParameter && fqName == KnownNames.SPECIAL_ANNOTATION_CLASS) {
                val lookup = (context.components as Components).reflectionLookup
                val property = ReflectionLookup.PROPERTIES[0]
                val name = SimpleName.identifier(TextCase.capitalize(property.name))
                val classifierDesc = ((lookup.scopeHolder as LazyRef<*>).value as ScopeView)
                    .findClassifier(name, LookupSource.FROM_REFLECTION)
                classDesc = if (classifierDesc is ClassDesc) classifierDesc else null
                if (classDesc == null) {
                    val packageName = BuiltinNames.BASE_PACKAGE
                    val classId = ClassRef(packageName, name)
                    val list = ListUtil.of(1)
                    classDesc = lookup.fallback.find(classId, list)
                }
            } else {
                // Other classes are mapped to builtin descriptors; a mapped name present in
                // MUTABILITY_MAP may be swapped for its mutable variant below.
                classDesc = ClassMapper.map(fqName, (context.components as Components).module.builtIns)
                if (classDesc != null) {
                    val unsafeName = DescNames.fqNameOf(classDesc)
                    val map = NameMapping.MUTABILITY_MAP
                    if (map.containsKey(unsafeName)) {
                        // For the lower bound pass (flexibility 3) or mode 1 the mutable variant
                        // is always chosen. Otherwise it is chosen only when the last type
                        // argument is a bounded wildcard whose first upper bound is Object and the
                        // read-only class's first parameter has a variance code other than 0 and
                        // 3.
                        if (flexibility != 3 && mode != 1) {
                            val lastArgument = CollectionFns.elementOrNull(javaType.typeArguments()) as JavaTypeModel?
                            val wildcard = if (lastArgument is WildcardModel) lastArgument else null
                            if (wildcard != null && wildcard.bound() != null) {
                                val upperBounds = wildcard.reflectType.upperBounds
                                if (ArrayFns.elementOrNull(upperBounds) == Any::class.java) {
                                    val key = DescNames.fqNameOf(classDesc)
                                    val mapped = map[key] as PackageName?
                                    if (mapped == null) {
                                        throw IllegalArgumentException("Given class $classDesc is not a read-only collection")
                                    }
                                    val parameters = DescUtils.builtInsOf(classDesc).classFor(mapped).typeShape().parameters()
                                    val parameter = CollectionFns.elementOrNull(parameters) as TypeParamDesc?
                                    if (parameter != null) {
                                        val variance = parameter.varianceCode()
                                        if (variance != 0 && variance != 3) {
                                            classDesc = ClassMapper.toMutableVariant(classDesc)
                                        }
                                    }
                                }
                            }
                        } else {
                            classDesc = ClassMapper.toMutableVariant(classDesc)
                        }
                    }
                }
            }
            // Anything not mapped above, including classes outside the builtins, is resolved
            // through the shared resolver held by the components.
            if (classDesc == null) {
                val slot = (context.components as Components).resolverHolder
                val resolver = slot.resolver as SharedHolder
                classDesc = resolver.resolveClass(classifier)
            }
            // A class that still has no descriptor fails the whole resolution rather than
            // returning null.
            shape = classDesc?.typeShape()
                ?: throw UnsupportedOperationException("Type not found: " + javaType.reflectType)
        } else {
            // Only class and type-parameter classifiers are handled; any other kind throws.
            if (classifier !is TypeParameterModel) {
                throw IllegalStateException("Unknown classifier kind: $classifier")
            }
            // A type parameter the resolver cannot find gives a null shape, which makes this
            // method return null.
            val desc = (secondary as TypeParamResolver).resolve(classifier)
            shape = desc?.typeShape()
        }
        if (shape == null) {
            return null
        }
        // The lower bound (flexibility 3) is never nullable; otherwise the type is nullable unless
        // it is an annotation parameter or mode is 1. For example, the upper pass with flexibility
        // 2, mode 0 and no annotation parameter yields true.
        val nullable = if (flexibility == 3) false else !isAnnotationParameter && mode != 1
        // When the upper pass lands on the same shape as the lower bound and the type is neither
        // raw nor non-nullable, the lower bound is reused with nullability set, skipping argument
        // construction entirely.
        if (lowerBound != null && lowerBound.shape() == shape && !javaType.isRaw() && nullable) {
            return lowerBound.withNullability(true)
        }
        // Raw types, and missing arguments of generic classes, get erased projections.
        val eraseArguments = if (!javaType.isRaw()) {
            if (javaType.typeArguments().isEmpty()) {
                val parameters = shape.parameters()
                !parameters.isEmpty()
            } else {
                false
            }
        } else {
            true
        }
        // Three cases follow: erased arguments, arguments matching the parameter count, and a
        // count mismatch.
        val parameters = shape.parameters()
        val arguments: List<Projection>
        if (eraseArguments) {
            val projections = ArrayList<Projection>(CollectionSizes.sizeOr(parameters, 10))
            arguments = projections
            for (parameter in parameters) {
                val projection: Projection
                // Parameters that TypeChecks flags as recursive under the visited set get a star
                // projection instead of a computed erasure.
                if (TypeChecks.isRecursive(parameter, null, attrs.visited)) {
                    projection = Projections.starFor(parameter, attrs)
                } else {
                    val storage = (context.components as Components).storage
                    // The erased upper bound is wrapped in a lazy reference backed by the
                    // components' storage, so it is computed only when first needed; tertiary must
                    // be the ValuePair set by the kind 2 constructor.
                    val computation = DeferredProjection(this, parameter, attrs, shape, javaType)
                    val lazyType = LazyTypeRef(storage, computation)
                    projection = Erasure.computeProjection(
                        parameter,
                        UsageAttributes.copyOf(attrs, 0, javaType.isRaw(), null, null, 59),
                        tertiary as ValuePair,
                        lazyType
                    )
                }
                projections.add(projection)
            }
        } else if (parameters.size == javaType.typeArguments().size) {
            val indexed = CollectionFns.indexed(javaType.typeArguments())
            val projections = ArrayList<Projection>(CollectionSizes.sizeOr(indexed, 10))
            for (item in indexed) {
                val entry = item as IndexedEntry<*>
                val argument = entry.value as JavaTypeModel?
                val parameter = parameters[entry.index] as TypeParamDesc
                val argumentAttrs = AttributeDefaults.create(2, false, false, null, 7)
                val projection: Projection
                if (argument is WildcardModel) {
                    val bound = argument.bound()
                    val upperBounds = argument.reflectType.upperBounds
                    // The variance code is 3 when the wildcard's first upper bound is not Object
                    // and 2 otherwise.
                    val variance = if (ArrayFns.elementOrNull(upperBounds) != Any::class.java) 3 else 2
                    // A bounded wildcard is kept only if the parameter has variance code 1 or the
                    // same code as the wildcard; for example a parameter with code 2 and a
                    // wildcard with code 3 becomes a star projection.
                    if (bound != null && (parameter.varianceCode() == 1 || variance == parameter.varianceCode())) {
                        if (argument.bound() == null) {
                            throw IllegalArgumentException("Nullability annotations on unbounded wildcards aren't supported")
                        }
                        var found: Any? = null
                        // The labeled break leaves both loops at the first annotation whose name
                        // is in NullabilityNames.ANNOTATIONS, so only that one is attached to the
                        // bound.
                        search@ for (element in LazyAnnotations(context, argument, false)) {
                            val annotation = element as AnnotationDesc
                            for (name in NullabilityNames.ANNOTATIONS) {
                                if (annotation.fqName() == name) {
                                    found = element
                                    break@search
                                }
                            }
                        }
                        val nullabilityAnnotation = found as AnnotationDesc?
                        var boundType = transformType(bound, AttributeDefaults.create(2, false, false, null, 7))
                        // The found annotation is appended to the bound type's own annotations; an
                        // empty result uses NoAnnotations instead of an empty composite.
                        if (nullabilityAnnotation != null) {
                            val combined = CollectionFns.plusElement(boundType.annotations(), nullabilityAnnotation)
                            boundType = TypeChecks.replaceAnnotations(
                                boundType,
                                if (combined.isEmpty()) NoAnnotations.INSTANCE else CompositeAnnotations(0, combined)
                            )
                        }
                        projection = TypeChecks.makeProjection(boundType, variance, parameter)
                    } else {
                        projection = Projections.starFor(parameter, argumentAttrs)
                    }
                } else {
                    val type = transformType(argument, argumentAttrs)
                    // Plain arguments are transformed recursively with default attributes and
                    // wrapped in a projection with code 1.
                    projection = ProjectionImpl(1, type)
                }
                projections.add(projection)
            }
            arguments = CollectionFns.toListCopy(projections)
        } else {
            // With a count mismatch every parameter gets an error type named after it; a class
            // with two parameters given one argument yields two error projections.
            val projections = ArrayList<Projection>(CollectionSizes.sizeOr(parameters, 10))
            for (parameter in parameters) {
                val named = parameter as NamedDesc
                val errorType = ErrorTypes.create(
                    ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER,
                    named.name.asString()
                )
                projections.add(ProjectionImpl(1, errorType))
            }
            arguments = CollectionFns.toListCopy(projections)
        }
        // Combines the chosen attributes, shape, arguments and nullability into the final simple
        // type.
        return TypeFactory.simpleType(attributes, shape, arguments, nullable)
    }

    fun findEditText(): EditText? {
        // primary must be a BaseDialog; the result is null when the view is missing or is not an
        // EditText.
        val view = (primary as BaseDialog).findViewById<View>(2131363006)
        return if (view is EditText) view else null
    }

    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        if (tertiary as String? != null) {
            return true
        }
        val queue = secondary as ArrayDeque<*>
        if (!queue.isEmpty()) {
            val queued = queue.poll() as String
            tertiary = queued
            return true
        }
        var trimmed: String
        do {
            val line = (primary as BufferedReader).readLine()
            tertiary = line
            if (line == null) {
                // At end of stream tertiary is left null, so later calls reach the reader again
                // and keep returning false.
                return false
            }
            // Characters up to and including space count as whitespace, so tabs and control
            // characters are removed too.
            trimmed = line.trim { it <= ' ' }
            tertiary = trimmed
        } while (trimmed.isEmpty())
        return true
    }

    /**
     * Cancelling only dismisses the dialog, with no other effect.
     */
    override fun onCancel(dialog: InputDialog) {
        dialog.dismiss()
    }

    @Throws(IOException::class)
    fun nextLine(): String {
        if (!hasNextLine()) {
            throw NoSuchElementException()
        }
        val line = tertiary as String
        // Clearing the buffer marks the line as consumed; without it the same line would be
        // returned forever.
        tertiary = null
        return line
    }

    /**
     * Codes 1 to 4 map to states 0, 3, 4 and 5 respectively; any other code throws
     * NullPointerException before any event is sent. The map is emitted as
     * "onPlaybackStateChanged" through the GiphyVideoViewManager in primary for the player view in
     * tertiary.
     */
    fun emitPlaybackState(i: Int) {
        val state: WritableMap = Arguments.createMap()
        when (i) {
            1 -> state.putInt("state", 0)
            2 -> state.putInt("state", 3)
            3 -> state.putInt("state", 4)
            4 -> state.putInt("state", 5)
            else -> throw NullPointerException()
        }
        val videoViewManager = this.primary as GiphyVideoViewManager
        videoViewManager.emitEvent(
            this.secondary as com.facebook.react.uimanager.L_2?,
            this.tertiary as VideoPlayerView?, "onPlaybackStateChanged", state
        )
    }

    @Synchronized
    fun unlink(node: CacheNode) {
        val x: CacheNode? = node.previous
        val y: CacheNode? = node.next
        if (x != null) x.next = y
        if (y != null) y.previous = x
        // The node's own links are cleared so it can be relinked later without carrying stale
        // neighbours.
        node.previous = null
        node.next = null
        if (node === secondary) {
            secondary = y
        }
        if (node === tertiary) {
            tertiary = x
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateStates(sourceLoadStates: StateTriple, remoteLoadStates: StateTriple?) {
        var current: Any?
        var updated: CombinedStates
        do {
            val cell = secondary as MutableStateCell<Any?>
            current = cell.value
            val previous = current as CombinedStates?
            updated = combine(this, previous, sourceLoadStates, remoteLoadStates)
            // An unchanged result returns early, so listeners are only notified when the stored
            // states actually change.
            if (previous == updated) {
                return
            }
        } while (!cell.compareAndSet(current, updated))
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners may be added or removed
        // during dispatch without an exception.
        for (listener in primary as CopyOnWriteArrayList<Callback1>) {
            listener.call(updated)
        }
    }

    override fun toString(): String {
        // Kind 1 prints only the present fields, for example NavDeepLinkRequest{ uri=...
        // mimetype=text/plain } when no action is set. Kind 26 prints the name and the appended
        // values, for example Foo{a=3, b=null} after putInt(3, "a") and putValue(null, "b").
        when (kind) {
            1 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = primary as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                val action = secondary as String?
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                val mimeType = tertiary as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }")
                return builder.toString()
            }
            26 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String?)
                builder.append('{')
                // The list starts at the node after the head, because the head created by the
                // constructor holds no value.
                var node = (secondary as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    builder.append(separator)
                    val name = node.name as String?
                    if (name != null) {
                        builder.append(name)
                        builder.append('=')
                    }
                    if (value != null && value.javaClass.isArray) {
                        // Wrapping the array in another array and then stripping the outer
                        // brackets prints nested contents; an int array of 1 and 2 gives "[[1,
                        // 2]]" and appends "[1, 2]".
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.next as ValueNode?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Primitive component types map to builtin primitive array types carrying the array's
     * annotations; other components are transformed recursively and wrapped in a builtin array
     * type. Outside annotation parameters the result is flexible: a non-null lower bound and a
     * nullable upper bound, using variance codes 1 and 3 for object arrays.
     */
    fun resolveArrayType(arrayType: ArrayModel, attrs: UsageAttributes, isVararg: Boolean): ResolvedType {
        val componentType = arrayType.componentType
        val primitive = if (componentType is PrimitiveModel) componentType else null
        val primitiveKind: PrimitiveKind?
        if (primitive != null) {
            val type = primitive.type
            // A void component gives no primitive kind, so it falls through to the general
            // element-type path.
            primitiveKind = if (type != Void.TYPE) JvmPrimitive.fromName(type.name).kind() else null
        } else {
            primitiveKind = null
        }
        val context = primary as ResolverContext
        val annotations = LazyAnnotations(context, arrayType, true)
        val components = context.components as Components
        val isAnnotationParameter = attrs.isAnnotationParameter
        if (primitiveKind != null) {
            val type = components.module.builtIns.primitiveArrayType(primitiveKind)
            val annotated = TypeChecks.replaceAnnotations(type, CompositeAnnotations(type.annotations(), annotations))
            val simple = annotated as PlainType
            return if (!isAnnotationParameter) TypeFactory.flexibleType(simple, simple.withNullability(true)) else simple
        }
        val elementType = transformType(componentType, AttributeDefaults.create(2, isAnnotationParameter, false, null, 6))
        if (isAnnotationParameter) {
            // In annotation parameters a vararg array uses variance code 3 and any other array
            // code 1, and no flexible type is built.
            val variance = if (isVararg) 3 else 1
            return components.module.builtIns.arrayType(variance, elementType, annotations)
        }
        return TypeFactory.flexibleType(
            components.module.builtIns.arrayType(1, elementType, annotations),
            components.module.builtIns.arrayType(3, elementType, annotations).withNullability(true)
        )
    }

    override fun onConfirm(dialog: InputDialog, editable: Editable?) {
        // Builds the target path from the activity's current path and the name in primary; with
        // current path "docs" and name "a.txt" the result is "docs/a.txt", and with no current
        // path it is just "a.txt".
        val owner = tertiary as ActivityRef
        val activity = owner.activity as CloudStorageActivity
        val path = activity.currentPath()
        val storageActivity = owner.activity as CloudStorageActivity
        val builder = Builders.builderOf(if (path != null) storageActivity.currentPath() + "/" else "")
        val name = primary as String
        val fullPath = builder.append(name).toString()
        val model = DataTypeModel()
        // The new entry copies the "Folder" type only if the item in secondary is a folder;
        // anything else gets an empty type.
        model.setType(if ("Folder" == (secondary as DataTypeModel).getType()) "Folder" else "")
        model.setData(fullPath)
        val viewModel = storageActivity.viewModel
        val processing = viewModel.isProcessing
        // Only an exact TRUE counts as busy, so a null value is treated as idle and the request
        // proceeds.
        val busy = java.lang.Boolean.TRUE == processing.d()
        val context = storageActivity.activityContext
        // While busy the request is dropped with a short toast; otherwise i(TRUE) is called on
        // isProcessing before the request is queued with the repository's callback.
        if (busy) {
            Toast.makeText(context, "Request is processing, Please Wait", 0).show()
        } else {
            processing.i(java.lang.Boolean.TRUE)
            val holder = viewModel.repository(context)
            ApiClient.getInstance().submit(model).enqueue(holder.target as RepositoryCallback)
        }
        // Tracking and dismissal happen in both branches, even when the request was dropped.
        Tracker.track(Tracker.DEFAULT, name)
        dialog.dismiss()
    }

    /**
     * Converts any Java type model by kind: primitives to builtin primitive types (void to unit),
     * classifiers through resolveClassifierType, arrays through resolveArrayType, and wildcards to
     * their bound's type or the default bound type. A null model also gives the default bound
     * type, and any other model throws.
     */
    fun transformType(javaType: JavaTypeModel?, attrs: UsageAttributes): TypeRef {
        var primitiveKind: PrimitiveKind? = null
        val context = primary as ResolverContext
        val result: TypeRef
        if (javaType is PrimitiveModel) {
            val type = javaType.type
            if (type != Void.TYPE) {
                primitiveKind = JvmPrimitive.fromName(type.name).kind()
            }
            result = if (primitiveKind != null) {
                (context.components as Components).module.builtIns.primitiveType(primitiveKind)
            } else {
                (context.components as Components).module.builtIns.unitType()
            }
        } else if (javaType is ClassifierTypeRef) {
            // Types are flexible unless they are annotation parameters or mode is 1.
            val flexible = !attrs.isAnnotationParameter && attrs.mode != 1
            val isRaw = javaType.isRaw()
            val errorKind = ErrorKind.UNRESOLVED_JAVA_CLASS
            val reflectType = javaType.reflectType
            // Non-raw, non-flexible types need only a single pass; a null result becomes an
            // unresolved-class error type.
            if (!isRaw && !flexible) {
                result = resolveClassifierType(javaType, attrs, null)
                    ?: ErrorTypes.create(errorKind, reflectType.toString())
            } else {
                // The lower pass runs first because the upper pass takes it as input and may reuse
                // it directly.
                val lower = resolveClassifierType(javaType, attrs.withFlexibility(3), null)
                if (lower == null) {
                    result = ErrorTypes.create(errorKind, reflectType.toString())
                } else {
                    val upper = resolveClassifierType(javaType, attrs.withFlexibility(2), lower)
                    result = if (upper == null) {
                        ErrorTypes.create(errorKind, reflectType.toString())
                    } else if (isRaw) {
                        RawType(lower, upper)
                    } else {
                        TypeFactory.flexibleType(lower, upper)
                    }
                }
            }
        } else if (javaType is ArrayModel) {
            result = resolveArrayType(javaType, attrs, false)
        } else if (javaType is WildcardModel) {
            val bound = javaType.bound()
            result = if (bound != null) {
                // The bound is transformed with the same attributes, so wildcard nesting does not
                // change flexibility.
                transformType(bound, attrs)
            } else {
                (context.components as Components).module.builtIns.defaultBoundType()
            }
        } else {
            if (javaType != null) {
                throw UnsupportedOperationException("Unsupported type: $javaType")
            }
            result = (context.components as Components).module.builtIns.defaultBoundType()
        }
        return result
    }

    @Throws(IOException::class)
    fun writeData(callback: WriteCallback) {
        val file = secondary as File
        val stream: FileOutputStream
        try {
            stream = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            throw e
        }
        val written: Long
        try {
            val counting = CountingOutputStream(stream)
            counting.count = 0L
            val owner = callback.owner as StreamOwner
            // A null source fails with NullPointerException, and a null input stream with
            // IllegalStateException, before any copying starts.
            val source = (callback.source as EncodedData?)!!
            val input = checkNotNull(source.inputStream())
            (owner.copier as StreamCopier).copy(input, counting)
            counting.flush()
            written = counting.count
        } finally {
            // The file stream is closed on every path, so the length check below sees all flushed
            // data.
            stream.close()
        }
        if (file.length() != written) {
            val length = file.length()
            val message = Messages.builderWith(written, "File was not written completely. Expected: ", ", found: ")
                .append(length)
                .toString()
            throw IncompleteWriteException(message)
        }
    }

    /**
     * The layout argument is not stored; only the three views and the kind are kept.
     */
    constructor(layout: ConstraintLayout, view: View, view1: View, view2: View, kind: Int) {
        this.kind = kind
        primary = view
        secondary = view1
        tertiary = view2
    }

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Used for kind 3, with only primary filled.
     */
    constructor(source: SourceHandle) {
        kind = 3
        primary = source
    }

    /**
     * Kind 21 leaves every slot null and kind 25 holds only a SparseArray. Any other kind gets the
     * listener list, state cell and read-only view of that cell that updateStates relies on.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {}
            25 -> primary = SparseArray<Any>()
            else -> {
                primary = CopyOnWriteArrayList<Any?>()
                val cell = StateCells.create(null)
                secondary = cell
                tertiary = ReadOnlyCell(cell)
            }
        }
    }

    /**
     * Kind 22 keeps a registry in primary and the two pools unpacked from the pair.
     */
    constructor(pair: ValuePair) {
        kind = 22
        primary = Registry(5)
        secondary = pair.first as BufferPool
        tertiary = pair.second as ChunkPool
    }

    /**
     * Kind 0 keeps the database in primary and the adapters for indexes 3 and 4 in secondary and
     * tertiary.
     */
    constructor(db: UserRoomDatabase_Impl) {
        kind = 0
        primary = db
        TableAdapter(db, 0)
        TableAdapter(db, 1)
        TableAdapter(db, 2)
        secondary = TableAdapter(db, 3)
        tertiary = TableAdapter(db, 4)
    }

    /**
     * Kind 2 sets up every slot the type-resolution methods cast: the resolver context, the
     * type-parameter resolver and a pair wrapping an Erasure for argument erasure.
     */
    constructor(c: ResolverContext, typeParameterResolver: TypeParamResolver) {
        kind = 2
        primary = c
        secondary = typeParameterResolver
        val erasure = Erasure(1)
        tertiary = ValuePair(erasure)
    }

    /**
     * Kind 1 copies the intent's data, action and type, which toString prints as uri, action and
     * mimetype.
     */
    constructor(intent: Intent) {
        kind = 1
        val data = intent.data
        val action = intent.action
        val type = intent.type
        primary = data
        secondary = action
        tertiary = type
    }

    constructor(code: Int, name: String?, list: ArrayList<*>?, bytes: ByteArray?) {
        kind = 4
        primary = name
        // A null list becomes an empty list, and a given list is wrapped read-only, so later
        // changes to the caller's list still show through.
        secondary = if (list == null) Collections.emptyList<Any>() else Collections.unmodifiableList(list)
        tertiary = bytes
    }

    /**
     * Kind 9 appends a silence stage and a speed stage after the given stages; with two stages the
     * array has four entries and the new ones sit at indexes 2 and 3. The speed stage starts at
     * speed and pitch 1.0, with every format NOT_SET, empty buffers and pending sample rate -1.
     */
    constructor(stages: Array<AudioStage>) {
        kind = 9
        val silenceStage = SilenceStage()
        val speedStage = SpeedStage()
        speedStage.speed = 1.0f
        speedStage.pitch = 1.0f
        val notSet = StageFormat.NOT_SET
        speedStage.pendingInputFormat = notSet
        speedStage.pendingOutputFormat = notSet
        speedStage.inputFormat = notSet
        speedStage.outputFormat = notSet
        val emptyBuffer = AudioStage.EMPTY_BUFFER
        speedStage.buffer = emptyBuffer
        speedStage.shortBuffer = emptyBuffer.asShortBuffer()
        speedStage.outputBuffer = emptyBuffer
        speedStage.pendingSampleRate = -1
        val allStages = arrayOfNulls<AudioStage>(stages.size + 2)
        primary = allStages
        System.arraycopy(stages, 0, allStages, 0, stages.size)
        secondary = silenceStage
        tertiary = speedStage
        allStages[stages.size] = silenceStage
        allStages[stages.size + 1] = speedStage
    }

    constructor(name: String?) {
        kind = 26
        // One sentinel node is both head (secondary) and tail (tertiary), which is what putValue
        // and toString expect for an empty list.
        val head = ValueNode(23, false)
        secondary = head
        tertiary = head
        primary = name
    }

    /**
     * Kind 27 starts with an empty lookahead in tertiary, so the first hasNextLine takes from the
     * queue before reading.
     */
    constructor(queue: ArrayDeque<*>, reader: BufferedReader) {
        kind = 27
        secondary = queue
        primary = reader
    }

    companion object {
        @JvmStatic
        fun combine(
            holder: StateHolder,
            previous: CombinedStates?,
            source: StateTriple,
            remote: StateTriple?
        ): CombinedStates {
            val idle: PhaseState = IdleState.DEFAULT
            val refresh = resolveState(previous?.refresh ?: idle, source.refresh, source.refresh, remote?.refresh)
            val prepend = resolveState(previous?.prepend ?: idle, source.refresh, source.prepend, remote?.prepend)
            val append = resolveState(previous?.append ?: idle, source.refresh, source.append, remote?.append)
            return CombinedStates(refresh, prepend, append, source, remote)
        }

        // Keeps the previous busy state unless the remote state settles it.
        @JvmStatic
        fun resolveState(
            previous: PhaseState,
            sourceRefresh: PhaseState,
            sourceState: PhaseState,
            remoteState: PhaseState?
        ): PhaseState {
            if (remoteState == null) {
                return sourceState
            }
            return if (previous !is BusyState ||
                (sourceRefresh is IdleState && remoteState is IdleState) ||
                remoteState is FailedState
            ) remoteState else previous
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, group: ViewGroup?): StateHolder {
            val view = inflater.inflate(2131558662, group, false)
            var missingId = 2131362496
            val image = com.bumptech.glide.c_2.d(2131362496, view) as ImageView?
            if (image != null) {
                missingId = 2131363276
                val text = com.bumptech.glide.c_2.d(2131363276, view) as TextView?
                if (text != null) {
                    return StateHolder(view as ConstraintLayout, image, text, 16)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
