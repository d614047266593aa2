/*
 * Multi-role adapter: each constructor sets an int type code and a collaborator in target, and
 * every interface method casts target to the class that role needs, so a method called on an
 * instance built for another role fails with ClassCastException. The factory methods
 * createDecoder, createLoader and toString switch on type, and the pf.SourceDelegate methods
 * forward straight to target. The static helpers read event rows from a Cursor and parse
 * number-with-unit strings. insertEvents writes events through an SQLiteOpenHelper, and
 * encodeToFile copies a stream into a file. computeFlexibleType and computeProjection call each
 * other recursively to enhance a type tree, walking qualifier positions in depth-first order.
 */
package app.data.codec;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.p0;

import app.movie.screens.ScreenParams;
import app.text.regex.RegexHolder;
import app.ui.content.MultiLambda;
import app.ui.support.AppHelper;
import app.ui3.RequestExecutor;

import ag.ControlsLayoutKt;

import theme.AppTheme;

import ig.Equality;

import qh.HttpClientFactory;

import sb.CoroutineUtils;

import xf.ArrayHelper;
import xf.CollectionUtils;
import xf.CollectionsKt;

import ym.ComposeFunctions;

import a4.ItemHolder;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oi.GetSubscriptionDetailsContinuation;
import oi.TypeConstructor;
import oi.TypeUtils;
import oi.UnwrappedType;
import oi.Variance;

import pf.SupertypeProvider;
import pf.EntityStore;
import pf.TypeScopeList;

public final class StreamWrapper implements mb.DataFactory, za.DataFetcherFactory, za.DataDecoder, za.ResourceEncoder, sa.Encoder, za.DataListener, gb.FragmentHolder, ac.Factory, SupertypeProvider, pf.SourceDelegate, vi.Disposable {
    /**
     * Selects the role: createDecoder, createLoader, toString and addEntity switch on it, and any
     * value not listed in a switch takes that switch's default branch.
     */
    public int type;
    /**
     * Role-specific collaborator; its runtime class must match what the methods used for the
     * current type cast it to.
     */
    public Object target;

    /**
     * Type 6, with an xa.ListenerHolder that receives this instance.
     */
    public StreamWrapper() {
        this.type = 6;
        this.target = new xa.ListenerHolder(this);
    }

    /**
     * Only kind is kept; target stays null.
     */
    public StreamWrapper(int kind, int flags) {
        this.type = kind;
    }

    /**
     * The caller must pair kind with a target of the class that the methods for that kind cast to.
     */
    public StreamWrapper(Object value, int kind) {
        this.type = kind;
        this.target = value;
    }

    public StreamWrapper(qj.ParserState parserState) {
        this.type = 19;
        this.target = parserState;
    }

    public StreamWrapper(RegexHolder regexHolder) {
        this.type = 22;
        this.target = regexHolder;
    }

    /**
     * Type 17 stores the connection as wrapped by rf.ConnectionWrapper.wrap; toString for type 17
     * returns the target's own text.
     */
    public StreamWrapper(Connection connection) {
        this.type = 17;
        this.target = rf.ConnectionWrapper.wrap(connection);
    }

    /**
     * Delegates to the (kind, flags) constructor with type 23, so target stays null and the
     * executor is not kept.
     */
    public StreamWrapper(RequestExecutor executor) {
        this(23, 0);
    }

    /**
     * Type 21 ignores the argument and stores AppHelper.defaultInstance as target.
     */
    public StreamWrapper(Object value) {
        AppHelper appHelper = AppHelper.defaultInstance;
        this.type = 21;
        this.target = appHelper;
    }

    /**
     * Chooses target by kind: 5 gets a ta.BufferedSource built around this instance (which
     * createLoader case 5 expects), 9 gets a new no-argument StreamWrapper of type 6 (which fits
     * createLoader's default cast), and any other kind gets an empty ArrayDeque.
     */
    public StreamWrapper(int kind) {
        this.type = kind;
        switch (this.type) {
            case 5:
                this.target = new ta.BufferedSource(this, 5);
                break;
            case 9:
                this.target = new StreamWrapper();
                break;
            default:
                this.target = new ArrayDeque();
                break;
        }
    }

    /**
     * Reads uid, json_events, date_update and offline_id in that order, so a missing column among
     * the four throws inside the try. Only json_events and offline_id are kept. On any exception
     * the error is logged and offlineId becomes 0, while jsonEvents keeps what was read before the
     * failure: its initial value if uid is missing, the real text if only offline_id is missing.
     */
    public static bc.EventRecord readEvent(Cursor cursor) {
        int offlineId;
        String jsonEvents = "";
        try {
            cursor.getInt(cursor.getColumnIndexOrThrow("uid"));
            jsonEvents = cursor.getString(cursor.getColumnIndexOrThrow("json_events"));
            cursor.getLong(cursor.getColumnIndexOrThrow("date_update"));
            offlineId = cursor.getInt(cursor.getColumnIndexOrThrow("offline_id"));
        } catch (Exception e) {
            AppTheme.logException(e);
            offlineId = 0;
        }
        return new bc.EventRecord(jsonEvents, offlineId);
    }

    /**
     * Scans backwards for the last digit, which marks the end of the number. For example "12.5px"
     * gives 12.5 with units "px", and "40" gives 40 with null units because its last character is
     * a digit. A null or empty string, or one with no digit, returns null. So does a prefix that
     * is not a float: "px12a" tries "px12" and returns null.
     */
    public static w9.ValueWithUnit parseValueWithUnit(String value) {
        if (TextUtils.isEmpty(value)) return null;
        int length = value.length();
        int index = length - 1;
        int i;
        // The loop returns at the first digit it meets, so at most one parse is attempted.
        for (i = index; i > -1; i--) {
            if (Character.isDigit(value.charAt(i))) {
                int index2 = i + 1;
                try {
                    float flt = Float.parseFloat(value.substring(0, index2));
                    String units = i == index ? null : value.substring(index2, length);
                    return new w9.ValueWithUnit(flt, units);
                } catch (NumberFormatException ex) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Returns the segment's own builder, not a copy, and only when target is a pm.TextSegment with
     * non-empty content; any other element or an empty builder gives null.
     */
    public final StringBuilder getBuffer() {
        um.Element part = (um.Element) this.target;
        if (part instanceof pm.TextSegment) {
            StringBuilder builder = ((pm.TextSegment) part).content.builder;
            if (builder.length() == 0) return null;
            return builder;
        }
        return null;
    }

    // Returns the row id of the last insert, or -1 when the database could not be opened or nothing was written.
    public final Long insertEvents(ArrayList events) {
        // result holds the id from the last db.insert only, so with several events just the final
        // row's id comes back, and a failed final insert yields -1 even if earlier rows were
        // written.
        long result = -1;
        SQLiteDatabase db = null;
        // The open and all inserts run while holding this instance's monitor, so concurrent
        // insertEvents calls on one wrapper are serialised.
        synchronized (this) {
            synchronized (this) {
                try {
                    // target must be an SQLiteOpenHelper here; a failure to open is logged and not
                    // thrown.
                    db = ((SQLiteOpenHelper) this.target).getWritableDatabase();
                } catch (Exception ex) {
                    AppTheme.logMessage("Could not open database");
                    AppTheme.logException(ex);
                }
            }
            if (db == null) return result;
            Iterator iterator = events.iterator();
            while (iterator.hasNext()) {
                bc.EventRecord record = (bc.EventRecord) iterator.next();
                ContentValues values = new ContentValues();
                values.put("json_events", record.jsonEvents);
                // Each row is stamped with the current wall-clock time, not with a time carried by
                // the record.
                values.put("date_update", System.currentTimeMillis());
                values.put("offline_id", record.offlineId);
                result = db.insert("Event", null, values);
            }
            return result;
        }
    }

    /**
     * Matches toStream, which wraps the byte array in a ByteArrayInputStream.
     */
    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * This method and the other pf.SourceDelegate methods below forward straight to target, which
     * must then be a pf.SourceDelegate; no state of this wrapper is read.
     */
    @Override
    public final boolean isDataReady() {
        return ((pf.SourceDelegate) this.target).isDataReady();
    }

    /**
     * Type 0 builds a ScreenDataSource from the ScreenParams in target, casting its lazyProvider
     * and holder; every other type gets a new SHA-256 xa.DigestWrapper on each call.
     */
    @Override
    public final Object createDecoder() {
        switch (this.type) {
            case 0:
                ScreenParams screenParams = (ScreenParams) this.target;
                return new ScreenDataSource(
                        (LazyProvider) screenParams.lazyProvider,
                        (ItemHolder) screenParams.holder);
            default:
                try {
                    return new xa.DigestWrapper(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException ex) {
                    // Every Java platform must provide SHA-256, so this branch only turns the
                    // checked exception into an unchecked one.
                    throw new RuntimeException(ex);
                }
        }
    }

    @Override
    public final boolean isResourceSet() {
        return ((pf.SourceDelegate) this.target).isResourceSet();
    }

    @Override
    public final pf.Descriptor getLoadState() {
        return ((pf.SourceDelegate) this.target).getLoadState();
    }

    @Override
    public final qf.ScopeRef getMemberScope() {
        return ((pf.SourceDelegate) this.target).getMemberScope();
    }

    @Override
    public final TypeScopeList getTypeParameters() {
        return ((pf.SourceDelegate) this.target).getTypeParameters();
    }

    /**
     * Each case relies on the target its constructor set: type 3 needs an AssetManager, type 5 the
     * ta.BufferedSource from the int constructor, type 8 passes this wrapper itself, and the
     * default expects another StreamWrapper, as kind 9 creates. options is not read.
     */
    @Override
    public final za.ModelLoader createLoader(za.LoadOptions options) {
        switch (this.type) {
            case 3:
                return new za.AssetModelLoader((AssetManager) this.target, this);
            case 5:
                return new za.ThumbnailLoader((ta.BufferedSource) this.target, 1);
            case 8:
                return new za.LoaderWrapper(this);
            default:
                return new ab.StreamLoader((StreamWrapper) this.target);
        }
    }

    /**
     * target must be a ContentResolver; a new fetcher is built for each uri.
     */
    @Override
    public final ta.DataFetcher createFetcher(Uri uri) {
        return new ta.UriLoader((ContentResolver) this.target, uri, 1);
    }

    @Override
    public final Object toStream(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    @Override
    public final void addListener(pf.LoadListener listener) {
        ((pf.SourceDelegate) this.target).addListener(listener);
    }

    /**
     * For each direct supertype of the given class, takes the declaration descriptor and its
     * original, and keeps it only if it is a class descriptor. That class is replaced by
     * classMapper.mapClass when the mapper returns non-null. Supertypes with no descriptor or a
     * non-class classifier are dropped, so the list can be shorter than the supertypes, and it
     * keeps their order.
     */
    @Override
    public final Iterable collectSuperclasses(Object klassObj) {
        yg.ClassMapper classMapper = (yg.ClassMapper) this.target;
        zg.ClassDescriptor currentKlass = (zg.ClassDescriptor) klassObj;
        qg.Param[] paramArr = yg.ClassMapper.mappedTypes;
        Equality.checkNotNullParameter(classMapper, "this$0");
        Collection supertypes = currentKlass.getTypeConstructor().getSupertypes();
        Equality.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        Iterable iterable = (Iterable) supertypes;
        ArrayList collector = new ArrayList<>();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            zg.ClassifierDescriptor declarationDescriptor = ((oi.KotlinType) iterator.next()).getConstructor().getDeclarationDescriptor();
            zg.ClassDescriptor mappedClass = null;
            zg.ClassDescriptor classDescriptor = null;
            zg.ClassifierDescriptor classifierDescriptor = null;
            if (declarationDescriptor != null) {
                classifierDescriptor = declarationDescriptor.getOriginal();
            }
            if (classifierDescriptor instanceof zg.ClassDescriptor) {
                classDescriptor = (zg.ClassDescriptor) classifierDescriptor;
            }
            if (classDescriptor != null) {
                mappedClass = classMapper.mapClass(classDescriptor);
                if (mappedClass == null) {
                    mappedClass = classDescriptor;
                }
            }
            if (mappedClass != null) {
                collector.add(mappedClass);
            }
        }
        return collector;
    }

    @Override
    public final boolean isInitialized() {
        return ((pf.SourceDelegate) this.target).isInitialized();
    }

    /**
     * Copies the whole input stream into the file in chunks of 65536 bytes taken from the
     * wa.ArrayPool in target, writing through Sentry's file output stream wrapper. It returns true
     * only when every read, write and the close succeed; an IOException gives false. The borrowed
     * buffer goes back to the pool on both the normal and the throwing path.
     */
    @Override
    public final boolean encodeToFile(Object model, File file, sa.Options options) {
        InputStream inputStream = (InputStream) model;
        byte[] bytes = (byte[]) ((wa.ArrayPool) this.target).get(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            try {
                outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
                while (true) {
                    // Writes exactly the bytes read, so a short final chunk does not copy leftover
                    // data from the pooled buffer.
                    int read = inputStream.read(bytes);
                    if (read == -1) break;
                    outputStream.write(bytes, 0, read);
                }
                // Closing inside the try makes a close failure count as an encode failure; the
                // close after the try runs again either way, and its IOException is ignored.
                outputStream.close();
                success = true;
            } catch (IOException e) {
                // Level 3 is Log.DEBUG, so the failure is written only when debug logging is
                // enabled for the StreamEncoder tag.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
        } catch (Throwable th) {
            // Runtime exceptions and errors still close the file and return the buffer before they
            // are rethrown.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            ((wa.ArrayPool) this.target).put(bytes);
            throw th;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
            }
        }
        ((wa.ArrayPool) this.target).put(bytes);
        return success;
    }

    @Override
    public final boolean isRemote() {
        return ((pf.SourceDelegate) this.target).isRemote();
    }

    @Override
    public final boolean isCancelled() {
        return ((pf.SourceDelegate) this.target).isCancelled();
    }

    @Override
    public final qf.ScopeRef getScope() {
        return ((pf.SourceDelegate) this.target).getScope();
    }

    @Override
    public final ta.FontFetcher openFontFile(AssetManager assetManager, String str) {
        return new ta.FontFetcher(assetManager, str, 1);
    }

    @Override
    public final qf.ScopeRef getUpperBounds() {
        return ((pf.SourceDelegate) this.target).getUpperBounds();
    }

    /**
     * Type 10 appends the fragment host in target, type 17 returns the target's own text, and any
     * other type uses Object's default.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 10:
                return super.toString() + "{fragment=" + ((gb.FragmentHost) this.target) + "}";
            case 17:
                return ((pf.SourceDelegate) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Type 16 stores every record and expects a jf.Entity. Other types accept any lf.Expression
     * but store only jf.Entity instances and skip the rest without notice. An entity with cascade
     * enabled and deleteAction equal to 1 throws IllegalStateException before it is stored.
     */
    @Override
    public final void addEntity(EntityStore entities, Object record) {
        switch (this.type) {
            case 16:
                entities.put((jf.Entity) record);
                return;
            default:
                lf.Expression expression = (lf.Expression) record;
                if (expression instanceof jf.Entity) {
                    jf.Entity entity = (jf.Entity) expression;
                    jf.EntityBase entityBase = (jf.EntityBase) entity;
                    if (entityBase.cascadeEnabled && entityBase.deleteAction == 1) {
                        throw new IllegalStateException("replace would cause cascade");
                    }
                    entities.put(entity);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean isEmpty2() {
        return ((pf.SourceDelegate) this.target).isEmpty2();
    }

    /**
     * Only performs casts: id must be a Long and target an eb.ResultHolder whose result is a
     * vb.Recorder, otherwise a ClassCastException follows, and getClass() throws on a null result.
     */
    @Override
    public final void onSaved(Object id) {
        Long savedId = (Long) id;
        ((vb.Recorder) ((eb.ResultHolder) this.target).result).getClass();
    }

    // Result holds the enhanced type (or null), the number of qualifier indices consumed and the warning flag.
    public final androidx.appcompat.widget.a computeFlexibleType(oi.SimpleType type, MultiLambda qualifierProvider,
                                                                int index, ph.TypeVariance variance, boolean isRaw, boolean forAnnotationMember) {
        // Enhances one simple type at qualifier position index. On a flexible bound it may swap a
        // collection class between its read-only and mutable forms according to
        // qualifiers.mutability. Outside INFLEXIBLE it turns the nullability qualifier into a
        // forced marking. Arguments are then enhanced recursively through computeProjection, each
        // starting at the next free position, so positions follow depth-first order of the type
        // tree.
        ph.TypeVariance inflexible = ph.TypeVariance.INFLEXIBLE;
        boolean isCapturedWildcard = forAnnotationMember && isRaw;
        // An INFLEXIBLE type without arguments gets neither mapping nor nullability, so it returns
        // at once with no type and one position consumed.
        if (variance == inflexible && type.getArguments().isEmpty()) {
            return new androidx.appcompat.widget.a(null, 1, false);
        }
        zg.ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        // With no declaration descriptor there is nothing to map; one position is still reported
        // so the caller's numbering advances.
        if (descriptor == null) {
            return new androidx.appcompat.widget.a(null, 1, false);
        }
        // Qualifiers for this position only; the provider is queried again below with later
        // positions for the arguments.
        ph.JavaTypeQualifiers qualifiers = (ph.JavaTypeQualifiers) qualifierProvider.invoke(Integer.valueOf(index));
        ah.Annotations arraypoolAnnotations = ph.JavaDefaultQualifiers.flexibilityAnnotations;
        zg.ClassifierDescriptor mappedClassifier;
        mapping: {
            // The read-only mapping applies only to the lower bound when READ_ONLY is requested,
            // and the mutable mapping only to the upper bound when MUTABLE is requested. Once a
            // read-only counterpart is found, the labelled block exits early.
            if (variance != inflexible && descriptor instanceof zg.ClassDescriptor) {
                if (qualifiers.mutability == ph.MutabilityQualifier.READ_ONLY && variance == ph.TypeVariance.FLEXIBLE_LOWER) {
                    zg.ClassDescriptor classDescriptor = (zg.ClassDescriptor) descriptor;
                    String packageName = yg.JavaToKotlinClassMap.packageName;
                    xh.FqNameUnsafe classId = ai.DescriptorUtils.getClassId(classDescriptor);
                    HashMap mutableMap = yg.JavaToKotlinClassMap.mutableToReadOnly;
                    // Only classes with an entry in the mutable-to-read-only map are converted;
                    // for others the read-only branch falls through to the mutable check, which
                    // leaves mappedClassifier null.
                    if (mutableMap.containsKey(classId)) {
                        xh.FqName readOnlyName = (xh.FqName) mutableMap.get(ai.DescriptorUtils.getClassId(classDescriptor));
                        if (readOnlyName == null) {
                            throw new IllegalArgumentException("Given class " + classDescriptor + " is not a mutable collection");
                        }
                        mappedClassifier = app.ui.kotlin.ClassMappings.mappingFor(classDescriptor).findMappedClassifier(readOnlyName);
                        break mapping;
                    }
                }
                ph.MutabilityQualifier mutable = ph.MutabilityQualifier.MUTABLE;
                if (qualifiers.mutability == mutable && variance == ph.TypeVariance.FLEXIBLE_UPPER) {
                    zg.ClassDescriptor classDescriptor = (zg.ClassDescriptor) descriptor;
                    String packageName = yg.JavaToKotlinClassMap.packageName;
                    xh.FqNameUnsafe classId = ai.DescriptorUtils.getClassId(classDescriptor);
                    if (yg.JavaToKotlinClassMap.readOnlyToMutable.containsKey(classId)) {
                        mappedClassifier = HttpClientFactory.convertReadOnlyToMutable(classDescriptor);
                    } else {
                        mappedClassifier = null;
                    }
                } else {
                    mappedClassifier = null;
                }
            } else {
                mappedClassifier = null;
            }
        }
        Boolean nullability;
        // Switch-map entry 1 gives TRUE (marked nullable) and entry 2 gives FALSE. Any other
        // entry, a null qualifier or the INFLEXIBLE context gives null, meaning the type's own
        // nullable marking is kept.
        if (variance != inflexible) {
            ph.NullabilityQualifier nullabilityQualifier = qualifiers.nullability;
            int qualifierKind;
            if (nullabilityQualifier == null) {
                qualifierKind = -1;
            } else {
                qualifierKind = ph.QualifierMaps.$SwitchMap$ph$f_2[nullabilityQualifier.ordinal()];
            }
            if (qualifierKind == 1) {
                nullability = Boolean.TRUE;
            } else if (qualifierKind == 2) {
                nullability = Boolean.FALSE;
            } else {
                nullability = null;
            }
        } else {
            nullability = null;
        }
        TypeConstructor constructor;
        // The mapped classifier's constructor is used only when one was found and it has a
        // constructor; its parameters then pair with the arguments below.
        if (mappedClassifier == null || (constructor = mappedClassifier.getTypeConstructor()) == null) {
            constructor = type.getConstructor();
        }
        Equality.checkNotNull(constructor);
        // Arguments start at index + 1 because this type itself occupies index.
        int nextIndex = index + 1;
        Iterable arguments = (Iterable) type.getArguments();
        List parameters = constructor.getParameters();
        Equality.checkNotNullExpressionValue(parameters, "getParameters(...)");
        Iterable parameterList = (Iterable) parameters;
        Iterator iterator = arguments.iterator();
        Iterator iterator2 = parameterList.iterator();
        ArrayList enhancedArguments = new ArrayList<>(Math.min(CollectionUtils.collectionSizeOrDefault(arguments, 10), CollectionUtils.collectionSizeOrDefault(parameterList, 10)));
        while (iterator.hasNext() && iterator2.hasNext()) {
            Object next = iterator.next();
            zg.TypeParameter typeParameter = (zg.TypeParameter) iterator2.next();
            GetSubscriptionDetailsContinuation tArg = (GetSubscriptionDetailsContinuation) next;
            p0 pair;
            // With a raw type inside an annotation member, arguments are not enhanced and consume
            // no positions. A non-star argument recurses through computeProjection. A star
            // projection consumes one position and becomes flexible (not-null lower, nullable
            // upper bound) only when its own qualifier is FORCE_FLEXIBILITY.
            if (isCapturedWildcard) {
                pair = new p0(null, 0);
            } else if (!tArg.isStarProjection()) {
                pair = computeProjection(tArg.getType().unwrap(), qualifierProvider, nextIndex, forAnnotationMember);
            } else if (((ph.JavaTypeQualifiers) qualifierProvider.invoke(Integer.valueOf(nextIndex))).nullability == ph.NullabilityQualifier.FORCE_FLEXIBILITY) {
                UnwrappedType unwrap = tArg.getType().unwrap();
                pair = new p0(ki.CollectionUtils.createFlexibleType(CoroutineUtils.getLowerBound(unwrap).withNullability(false), CoroutineUtils.getUpperBound(unwrap).withNullability(true)), 1);
            } else {
                pair = new p0(null, 1);
            }
            // Advances by the positions the argument used. For example, a non-star argument
            // List<String> at position 2 uses 2 (itself plus String at 3), so the next sibling
            // starts at 4.
            nextIndex += pair.a_2;
            oi.KotlinType typeArgument = (oi.KotlinType) pair.b;
            oi.TypeProjection projection;
            // An enhanced argument keeps the original projection kind. With a mapped classifier,
            // an unenhanced non-star argument is rebuilt against the new constructor's parameter
            // and a star becomes a star projection of it. Without a mapping, unenhanced entries
            // stay null and are filled from the originals when merging.
            if (typeArgument != null) {
                Variance projectionKind = tArg.getProjectionKind();
                Equality.checkNotNullExpressionValue(projectionKind, "getProjectionKind(...)");
                projection = ComposeFunctions.createTypeProjection(typeArgument, projectionKind, typeParameter);
            } else if (mappedClassifier != null && !tArg.isStarProjection()) {
                oi.KotlinType argumentType = tArg.getType();
                Equality.checkNotNullExpressionValue(argumentType, "getType(...)");
                Variance projectionKind = tArg.getProjectionKind();
                Equality.checkNotNullExpressionValue(projectionKind, "getProjectionKind(...)");
                projection = ComposeFunctions.createTypeProjection(argumentType, projectionKind, typeParameter);
            } else {
                projection = mappedClassifier != null ? TypeUtils.makeStarProjection(typeParameter) : null;
            }
            enhancedArguments.add(projection);
        }
        // Covers this type and all nested argument positions; it is returned even when nothing
        // changed, so callers keep numbering aligned.
        int consumed = nextIndex - index;
        if (mappedClassifier == null && nullability == null) {
            // Nothing changed when no argument was enhanced either.
            boolean presentTypeArgument = false;
            if (!enhancedArguments.isEmpty()) {
                Iterator iterator3 = enhancedArguments.iterator();
                while (iterator3.hasNext()) {
                    if ((GetSubscriptionDetailsContinuation) iterator3.next() != null) {
                        presentTypeArgument = true;
                        break;
                    }
                }
            }
            if (!presentTypeArgument) {
                return new androidx.appcompat.widget.a(null, consumed, false);
            }
        }
        // Combines the type's own annotations with the mutability set when a classifier was mapped
        // and the flexibility set when nullability was forced; a single set is used directly,
        // while several are wrapped in CompositeAnnotations.
        ah.Annotations[] annotationsArr = new ah.Annotations[3];
        annotationsArr[0] = type.getAnnotations();
        ah.Annotations mutabilityAnnotations = ph.JavaDefaultQualifiers.mutabilityAnnotations;
        annotationsArr[1] = mappedClassifier == null ? null : mutabilityAnnotations;
        ah.Annotations nullableAnnotations = ph.JavaDefaultQualifiers.flexibilityAnnotations;
        annotationsArr[2] = nullability == null ? null : nullableAnnotations;
        ArrayList annotationsList = ArrayHelper.toArrayList(annotationsArr);
        int size = annotationsList.size();
        if (size == 0) {
            throw new IllegalStateException("At least one Annotations object expected");
        }
        oi.TypeAttributes attributes = ControlsLayoutKt.toTypeAttributes(size != 1 ? new ah.CompositeAnnotations(CollectionsKt.toList(annotationsList), 1) : (ah.Annotations) CollectionsKt.single(annotationsList));
        Iterable originalArguments = (Iterable) type.getArguments();
        Iterator iterator4 = enhancedArguments.iterator();
        Iterator iterator5 = originalArguments.iterator();
        ArrayList mergedArguments = new ArrayList<>(Math.min(CollectionUtils.collectionSizeOrDefault(enhancedArguments, 10), CollectionUtils.collectionSizeOrDefault(originalArguments, 10)));
        // Keeps each enhanced argument and falls back to the original at the same position where
        // enhancement gave null.
        while (iterator4.hasNext() && iterator5.hasNext()) {
            Object next = iterator4.next();
            GetSubscriptionDetailsContinuation original = (GetSubscriptionDetailsContinuation) iterator5.next();
            GetSubscriptionDetailsContinuation enhanced = (GetSubscriptionDetailsContinuation) next;
            if (enhanced != null) {
                original = enhanced;
            }
            mergedArguments.add(original);
        }
        // Forced nullability overrides the original marking; otherwise the type's own
        // isMarkedNullable is kept.
        oi.SimpleType result = ki.CollectionUtils.createSimpleType(attributes, constructor, mergedArguments, nullability != null ? nullability.booleanValue() : type.isMarkedNullable(), null);
        // Wraps the result as definitely not-null; target must be a kh.EnhancementSettings here.
        if (qualifiers.definitelyNotNull) {
            ((kh.EnhancementSettings) this.target).getClass();
            result = new ph.DefinitelyNotNullType(result);
        }
        // The warning flag is set only when nullability was actually forced and the qualifier asks
        // for warning-only treatment.
        boolean forWarning = nullability != null && qualifiers.nullabilityForWarning;
        return new androidx.appcompat.widget.a(result, consumed, forWarning);
    }

    /**
     * Returns the enhanced type (null when unchanged) with the number of positions consumed. A
     * dynamic type consumes one position untouched. A flexible type enhances both bounds at the
     * same index, the lower as FLEXIBLE_LOWER and the upper as FLEXIBLE_UPPER, and reports the
     * lower bound's count. A simple type is enhanced as INFLEXIBLE, and any other kind throws.
     */
    public final p0 computeProjection(UnwrappedType type, MultiLambda qualifierProvider, int index, boolean forAnnotationMember) {
        boolean pred = ComposeFunctions.isDynamicType(type);
        UnwrappedType enhanced = null;
        if (pred) {
            return new p0(null, 1);
        }
        p0 result;
        if (type instanceof oi.FlexibleType) {
            // A raw type sets the captured-wildcard flag for both bounds and is rebuilt as a
            // RawType.
            boolean isCapturedWildcard = type instanceof mh.RawType;
            oi.FlexibleType flex = (oi.FlexibleType) type;
            androidx.appcompat.widget.a flexibleLower = computeFlexibleType(flex.lowerBound, qualifierProvider, index, ph.TypeVariance.FLEXIBLE_LOWER, isCapturedWildcard, forAnnotationMember);
            androidx.appcompat.widget.a flexibleUpper = computeFlexibleType(flex.upperBound, qualifierProvider, index, ph.TypeVariance.FLEXIBLE_UPPER, isCapturedWildcard, forAnnotationMember);
            oi.SimpleType lowerType = (oi.SimpleType) flexibleLower.c;
            UnwrappedType lowerResult = lowerType;
            // If neither bound changed, the result stays null. Without a warning flag on either
            // bound, the missing bound falls back to the original and the pair is rebuilt.
            // Otherwise the enhanced lower and upper bounds form a flexible type, with an enhanced
            // upper bound standing in for a missing lower one, or the enhanced lower bound is used
            // alone. The result is passed with the original type to withMergedAnnotations.
            if (lowerResult != null || (oi.SimpleType) flexibleUpper.c != null) {
                if (!flexibleLower.a && !flexibleUpper.a) {
                    oi.SimpleType upperBound = flex.upperBound;
                    oi.SimpleType lowerBound = flex.lowerBound;
                    if (isCapturedWildcard) {
                        if (lowerResult == null) {
                            lowerType = lowerBound;
                            lowerResult = lowerType;
                        }
                        oi.SimpleType upperType = (oi.SimpleType) flexibleUpper.c;
                        enhanced = new mh.RawType(lowerType, upperType != null ? upperType : upperBound);
                    } else {
                        if (lowerResult == null) {
                            lowerType = lowerBound;
                            lowerResult = lowerType;
                        }
                        oi.SimpleType upperType = (oi.SimpleType) flexibleUpper.c;
                        enhanced = ki.CollectionUtils.createFlexibleType(lowerType, upperType != null ? upperType : upperBound);
                    }
                } else {
                    oi.SimpleType upperType = (oi.SimpleType) flexibleUpper.c;
                    if (upperType != null) {
                        if (lowerResult == null) {
                            lowerType = upperType;
                            lowerResult = lowerType;
                        }
                        lowerResult = ki.CollectionUtils.createFlexibleType(lowerType, upperType);
                    } else {
                        Equality.checkNotNull(lowerResult);
                    }
                    enhanced = ControlsLayoutKt.withMergedAnnotations(type, lowerResult);
                }
            }
            result = new p0(enhanced, flexibleLower.b);
        } else {
            // An UnwrappedType that is neither flexible nor simple ends here with an exception.
            if (!(type instanceof oi.SimpleType)) {
                throw new androidx.fragment.app.x_2(7);
            }
            androidx.appcompat.widget.a simple = computeFlexibleType((oi.SimpleType) type, qualifierProvider, index, ph.TypeVariance.INFLEXIBLE, false, forAnnotationMember);
            // A warning-flagged result goes through withMergedAnnotations with the original type;
            // otherwise the enhanced type, possibly null, is returned directly.
            result = new p0(simple.a ? ControlsLayoutKt.withMergedAnnotations(type, (oi.SimpleType) simple.c) : (oi.SimpleType) simple.c, simple.b);
        }
        return result;
    }
}
