/*
 * Manages the app's media folders under the first external media directory and the files moving
 * through them. Picked files are resolved through FileUtils, checked against size limits and, for
 * images, compressed before upload; images for display are served from a folder copy when one
 * exists, otherwise downloaded through Glide and copied in by ImageLoadTarget. Files are opened,
 * shared and sized through FileProvider content Uris. The static block needs
 * MainApplication.instance ready at class load, and chooser must be assigned before openFilePicker
 * runs.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.app.iblib.MainApplication;
import com.app.iblib.R;
import com.app.iblib.model.ModelLocalFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public abstract class MediaFiles {

    public static ActivityResultLauncher chooser;

    /**
     * Each folder name starts with "/" and is appended to getMediaDir() by plain string
     * concatenation, giving for example mediaDir + "/<app name> Messages".
     */
    public final static String messagesFolder = "/" + MainApplication.instance.getString(R.string.app_name) + " Messages";
    public final static String eventsFolder = "/" + MainApplication.instance.getString(R.string.app_name) + " Events";
    public final static String schoolPostsFolder = "/" + MainApplication.instance.getString(R.string.app_name) + " School Posts";
    public final static String profileFolder = "/" + MainApplication.instance.getString(R.string.app_name) + " Profile";
    public final static String othersFolder = "/" + MainApplication.instance.getString(R.string.app_name) + " Others";

    static {
        // Places a .nomedia file in the profile and others folders so the media scanner leaves
        // them out of galleries; the loop repeats until createNewFile reports the file created,
        // and an IOException ends the whole block, skipping any folder not yet handled.
        try {
            List<String> hiddenDirs = Arrays.asList(othersFolder, profileFolder);
            for (String hiddenDir : hiddenDirs) {
                boolean isNoMedia = fileExists(hiddenDir, ".nomedia");
                while (!isNoMedia) {
                    File file = new File(getMediaDir() + hiddenDir, ".nomedia");
                    File parent = file.getParentFile(); Objects.requireNonNull(parent);
                    parent.mkdirs(); isNoMedia = file.createNewFile();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean fileExists(String folder, String fileName) {
        File file = new File(getMediaDir() + folder, fileName);
        return file.exists();
    }

    public static boolean isAudio(String fileName) {
        String mimeType = getMimeType(null, fileName);
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static boolean isImage(Uri uri, String fileName) {
        String mimeType = getMimeType(uri, fileName);
        return mimeType != null && mimeType.startsWith("image/");
    }

    /**
     * Looks in both the cache directory and the external Pictures directory; the non-short-circuit
     * | makes both delete calls run, and the result is true if either succeeds. Returns true when
     * there is nothing to delete.
     */
    public static boolean deleteCacheFile(Context context, String fileName) {
        if (AppUtils.isNotEmpty(fileName)) {
            File file = new File(context.getCacheDir(), fileName);
            File secondFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
            if (file.exists() | secondFile.exists()) return file.delete() | secondFile.delete();
        }
        return true;
    }

    public static boolean deleteCompressedFile(Context context, String fileName) {
        if (AppUtils.isNotEmpty(fileName)) {
            // Compressed copies are looked up in the images subfolder of the cache directory.
            File file = new File(context.getCacheDir().getPath() + File.separator + "images", fileName);
            if (file.exists()) return file.delete();
        }
        return true;
    }

    public static boolean deleteLocalFile(Context context, ModelLocalFile localFile) {
        // The compressed flag set in prepareUploadFile selects which location is searched.
        if (localFile.isCompressed())
            return deleteCompressedFile(context, localFile.getFileName());
        return deleteCacheFile(context, localFile.getFileName());
    }

    public static void deleteUriFile(Context context, Uri uri) {
        String filename = null;
        ModelLocalFile localFile = new ModelLocalFile();
        localFile.setCompressed(false);
        if (uri != null) {
            // The file name comes from the DISPLAY_NAME of the first row; the entry is marked
            // uncompressed, so only the cache and Pictures locations are checked.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0 && cursor.moveToFirst()) filename = cursor.getString(nameIndex);
            } finally {
                cursor.close();
            }
        }
        localFile.setFileName(filename);
        deleteLocalFile(context, localFile);
    }

    public static void deleteFileIn(String folder, String fileName) {
        File file = new File(getMediaDir() + folder, fileName);
        if (file.exists()) file.delete();
    }

    public static Uri getFileUri(Context context, String folder, String fileName) {
        File file = new File(getMediaDir() + folder, fileName);
        String authority = "com.app.iblib.provider";
        // The file must lie under a path configured for this provider authority, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static String getFileNameFromPath(String path) {
        // With no slash, lastIndexOf gives -1, so the whole string is returned; "a/b/c.jpg" gives
        // "c.jpg".
        int lastIndex = path.lastIndexOf("/");
        return path.substring(lastIndex + 1);
    }

    public static String getMediaDir() {
        // Only the first media directory is used, and mkdir creates just that one level.
        File file = MainApplication.instance.getExternalMediaDirs()[0];
        if (!file.exists()) file.mkdir();
        return file.getAbsolutePath();
    }

    public static void loadImage(ImageCallback callback, Context context, String folder, String imagePath) {
        String fileName = getFileNameFromPath(imagePath);
        // Paths whose extension is not an image type are ignored, so the callback is never called
        // for them.
        if (!isImage(null, imagePath)) return;
        if (MediaFiles.fileExists(folder, fileName)) {
            File file = new File(getMediaDir() + folder, fileName);
            long size = file.length();
            boolean exists = file.exists();
            // A zero-length copy is deleted and the download below runs again; a non-empty copy is
            // served through its FileProvider Uri without disk caching.
            if (exists && size <= 0)
                MediaFiles.deleteFileIn(folder, fileName);
            if (size > 0) {
                Uri fileUri = MediaFiles.getFileUri(context, folder, fileName);
                callback.onRequestReady(((ImageRequestManager) Glide.with(context)).load(fileUri).diskCacheStrategy(DiskCacheStrategy.NONE));
                return;
            }
        }
        // Otherwise the image is fetched as a File with DATA caching, which keeps the original
        // bytes in Glide's disk cache; ImageLoadTarget then copies it into the folder under the
        // bare file name.
        ImageRequestBuilder transform = (ImageRequestBuilder) ((ImageRequestManager)
                Glide.with(context)).asFile().diskCacheStrategy(DiskCacheStrategy.DATA).load(imagePath);
        transform.into(new ImageLoadTarget(callback, context, folder, fileName));
    }

    public static String getMimeType(Uri uri, String path) {
        String mimeType = null, extension = null;
        // A content Uri returns the resolver's type at once and the path is ignored; any other Uri
        // supplies an extension from its string, which a non-empty path then replaces.
        if (uri != null) {
            String scheme = uri.getScheme();
            if (Objects.equals(scheme, ContentResolver.SCHEME_CONTENT)) {
                ContentResolver contentResolver = MainApplication.instance.
                        getApplicationContext().getContentResolver();
                return contentResolver.getType(uri);
            } else {
                extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                extension = extension.toLowerCase();
            }
        }
        if (AppUtils.isNotEmpty(path)) {
            String encodedPath = Uri.encode(path);
            extension = MimeTypeMap.getFileExtensionFromUrl(encodedPath);
            extension = extension.toLowerCase();
        }
        // When the MimeTypeMap helper finds no extension, the text after the last dot is used
        // instead; lastDotIndex > 0 skips names that start with a dot, so ".nomedia" gives null.
        if (!Objects.equals(extension, "")) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
        } else if (AppUtils.isNotEmpty(path)) {
            int lastDotIndex = path.lastIndexOf('.');
            if (lastDotIndex > 0) {
                String fileExtension = path.substring(lastDotIndex + 1).toLowerCase();
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension);
            }
        }
        return mimeType;
    }

    public static ModelLocalFile prepareUploadFile(Context context, Uri uri, float fileLimitMb, float imageLimitMb) {
        File file;
        ModelLocalFile localFile;
        // Images and other files take separate limits: an image over imageLimitMb is compressed at
        // quality 90, while any other file over fileLimitMb is rejected. Every rejection shows a
        // Toast and returns null.
        if (isImage(uri, null)) {
            file = FileUtils.getFileFromUri(context, uri);
            if (file == null) {
                Toast.makeText(context, "File Not Found OR Deleted\nTry Again", Toast.LENGTH_SHORT).show();
                return null;
            }
            localFile = new ModelLocalFile();
            // For example, with imageLimitMb 2.0 a 3 MB photo is compressed; if the result is 1.5
            // MB it is accepted and marked compressed, while a 2.5 MB result is deleted and
            // rejected.
            if (MediaFiles.isWithinSizeLimit(context, file, imageLimitMb)) {
                localFile.setCompressed(false);
                // No Need To Compress
            } else {
                File compressedFile = null;
                try {
                    Compressor compressor = new Compressor(context);
                    compressor.setQuality(90);
                    compressedFile = compressor.compressToFile(file);
                } catch (IOException ex) {
                    String message = ex.getLocalizedMessage();
                    Timber.e(message);
                } finally {
                    // The uncompressed cache copy is deleted whether or not compression succeeded.
                    MediaFiles.deleteCacheFile(context, file.getName());
                }
                if (compressedFile == null || !MediaFiles.isWithinSizeLimit(context, compressedFile, imageLimitMb)) {
                    Toast.makeText(context, "You Cannot Upload File Of Size Greater Than " + imageLimitMb + " MB.", Toast.LENGTH_LONG).show();
                    if (compressedFile != null)
                        MediaFiles.deleteCompressedFile(context, compressedFile.getName());
                    return null;
                } else {
                    file = compressedFile;
                }
                localFile.setCompressed(true);
            }
            if (file != null) {
                localFile.setFile(file);
                localFile.setFilePath(file.getAbsolutePath());
                localFile.setFileName(file.getName());
                localFile.setImage(true);
            } else {
                Toast.makeText(context, "File Not Found OR Deleted\nTry Again", Toast.LENGTH_SHORT).show();
                return null;
            }
        } else {
            file = FileUtils.getFileFromUri(context, uri);
            if (file == null) {
                Toast.makeText(context, "File Not Found OR Deleted\nTry Again", Toast.LENGTH_SHORT).show();
                return null;
            }
            // An oversized file's cache copy is deleted before null is returned.
            if (!MediaFiles.isWithinSizeLimit(context, file, fileLimitMb)) {
                Toast.makeText(context, "You Cannot Upload File Of Size Greater Than " + fileLimitMb + " MB.", Toast.LENGTH_LONG).show();
                MediaFiles.deleteCacheFile(context, file.getName());
                return null;
            }
            localFile = new ModelLocalFile();
            localFile.setFile(file);
            localFile.setFilePath(file.getAbsolutePath());
            localFile.setFileName(file.getName());
            localFile.setImage(false);
        }
        return localFile;
    }

    public static void openFilePicker(boolean isImage) {
        // The pattern is passed as the launcher input, limiting the picker to images or allowing
        // any type.
        if (isImage) chooser.launch("image/*");
        else chooser.launch("*/*");
    }

    public static void openFile(Context context, String folder, String fileName) {
        File file = new File(getMediaDir() + folder, fileName);
        String authority = "com.app.iblib.provider";
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The read grant lets the chosen app open the provider Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Open Document");
        context.startActivity(chooser);
    }

    public static boolean copyToFolder(File file, String folder, String fileName) throws IOException {
        File uploadDir = new File(getMediaDir() + folder);
        // mkdir creates only the last level; the media directory itself is created by getMediaDir.
        if (!uploadDir.exists() && !uploadDir.mkdir()) return false;
        File destination = new File(uploadDir, fileName);
        // An existing destination file is overwritten.
        try (FileInputStream fileInputStream = new FileInputStream(file);
             FileOutputStream fileOutputStream = new FileOutputStream(destination)) {
            FileChannel inputChannel = fileInputStream.getChannel();
            FileChannel outputChannel = fileOutputStream.getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        }
        // Only folders other than profile and others are announced to the media scanner, matching
        // the .nomedia files placed in those two folders.
        if (!profileFolder.equals(folder) && !othersFolder.equals(folder)) {
            String absolutePath = destination.getAbsolutePath();
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(new File(absolutePath)));
            MainApplication.instance.sendBroadcast(scanIntent);
        }
        return true;
    }

    public static void shareFile(Context context, String folder, String fileName) {
        File fileIn = new File(getMediaDir() + folder, fileName);
        String authority = "com.app.iblib.provider";
        Uri uri = FileProvider.getUriForFile(context, authority, fileIn);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // For a FileProvider Uri the type comes from the content resolver, which FileProvider
        // answers from the file extension.
        String mimeType = getMimeType(uri, null);
        intent.setDataAndType(uri, mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Share Via");
        context.startActivity(chooser);
    }

    public static boolean isWithinSizeLimit(Context context, File fileToCheck, float maxSizeMb) {
        boolean isValid = false;
        String authority = "com.app.iblib.provider";
        // The size is read through the provider's OpenableColumns.SIZE column rather than
        // File.length; the limit is maxSizeMb * 1024 * 1024 bytes, so 2.0 allows up to 2,097,152
        // bytes, and a size equal to the limit passes.
        Uri uri = FileProvider.getUriForFile(context, authority, fileToCheck);
        // Any Uri whose scheme is not content leaves the result false.
        if (AppUtils.isNotEmpty(uri.getScheme())) {
            String scheme = uri.getScheme();
            if (scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                ContentResolver resolver = context.getContentResolver();
                Cursor cursor = resolver.query(uri, null, null, null, null);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                cursor.moveToFirst(); long size = cursor.getLong(sizeIndex);
                isValid = size <= (maxSizeMb * 1024f * 1024f);
                cursor.close();
            }
        }
        return isValid;
    }
}
