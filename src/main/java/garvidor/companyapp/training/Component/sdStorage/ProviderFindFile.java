/*
 * Builds, and on request creates, folder paths for saved media (image, video, voice, pdf, channel)
 * either under the public Downloads folder or on a secondary external media volume. Each category
 * has three getters: local (Downloads/violet), sd (the second entry of getExternalMediaDirs), and
 * active, which picks sd only when that volume exists and the isSdAccess preference is set.
 * checkEnvoirmentHide creates the base and active folders plus a .nomedia marker. getFileByType
 * looks in local first, then sd.
 */
package garvidor.companyapp.training.Component.sdStorage;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import garvidor.companyapp.training.Component.ClsSharedPreference;

public class ProviderFindFile {
    /**
     * Static and created lazily, so every instance shares it, built from the context of the first
     * instance that asks for it.
     */
    private static ClsSharedPreference sharedPreference;
    /**
     * Field initializers run during construction and call getPathEnviroment; concatenating a File
     * with a String uses its path.
     */
    private final String GET_DIRECTORY_DOWNLOADS = getPathEnviroment() + File.separator;
    private final String GET_DIRECTORY_BASE = GET_DIRECTORY_DOWNLOADS +"violet";
    private final String GET_DIRECTORY_VIDEO_CACHE = getPathEnviroment() + "/Android/data/garvidor.companyapp.violet/cache/video-cache/";

    private final String FOLDER_VOICE = "/voice";
    private final String FOLDER_PDF = "/pdf";
    private final String FOLDER_IMAGE = "/image";
    private final String FOLDER_VIDEO = "/video";
    private final String FOLDER_CHANNEL = "/channel";
    private Context context;

    public ProviderFindFile(Context context) {
        this.context = context;
    }

    /**
     * Probes the secondary volume by creating a testAccess directory on it. It toasts and returns
     * true only if that directory exists afterwards. With one volume or a null second entry it
     * toasts that the device is unsupported. If mkdir fails it returns false with no toast.
     */
    public boolean setSdAccess(Context c) {
        File[] externalMediaDirs = c.getExternalMediaDirs();
        if (externalMediaDirs.length > 1 && externalMediaDirs[1] != null) {
            File testFile = new File(externalMediaDirs[1].getPath() + "/testAccess");
            if (!testFile.exists())
                testFile.mkdir();
            if (testFile.exists()) {
                Toast.makeText(c, "انجام شد.", Toast.LENGTH_SHORT).show();
                return true;
            }
        } else {
            Toast.makeText(c, "دستگاه شما این قابلیت را پشتیبانی نمی کند", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private ClsSharedPreference getSharedPreference() {
        if (sharedPreference == null) {
            sharedPreference = new ClsSharedPreference(this.context);
        }
        return sharedPreference;
    }


    /**
     * Type codes: 0 image, 1 video, 2 voice, 3 pdf, -1 channel; any other value gives an empty
     * string.
     */
    private String getLocalDirFileByType(int type) {
        if (type == 0) {
            return getLocalDirFileImage();
        } else if (type == 1) {
            return getLocalDirFileVideo();
        } else if (type == 2) {
            return getLocalDirFileVoice();
        } else if (type == 3) {
            return getLocalDirFilePdf();
        } else if (type == -1) {
            return getLocalDirFileChannel();
        }
        return "";
    }

    private String getSdDirFileByType(int type) {
        if (type == 0) {
            return getSdDirFileImage();
        } else if (type == 1) {
            return getSdDirFileVideo();
        } else if (type == 2) {
            return getSdDirFileVoice();
        } else if (type == 3) {
            return getSdDirFilePdf();
        } else if (type == -1) {
            return getSdDirFileChannel();
        }
        return "";
    }


    /**
     * Index 1 is the first volume after the primary one; the entry is null when that volume is not
     * available.
     */
    private String getSdPath() {
        File[] externalMediaDirs = this.context.getExternalMediaDirs();
        if (externalMediaDirs.length > 1 && externalMediaDirs[1] != null) {
            return externalMediaDirs[1].getPath();
        } else {
            return null;
        }
    }

    /**
     * A local copy wins over an sd copy. When neither exists, the result is a File with an empty
     * path rather than null.
     */
    public File getFileByType(String fileName, int type) {
        File f = new File(getLocalDirFileByType(type), fileName);
        if (f.exists()) {
            return f;
        }

        f = new File(getSdDirFileByType(type), fileName);
        if (f.exists()) {
            return f;
        }

        return new File("");

    }

    public String getSdDirFiles() {
        // Appending "" turns a null sd path into the text "null" instead of returning null.
        return getSdPath() + "";
    }

    public String getLocalDirFiles() {
        return GET_DIRECTORY_BASE;
    }

    public String getActiveDirFile() {
        // getSdPath queries the volumes on each call, so the check and the return each read them
        // separately.
        if (getSdPath() != null && getSharedPreference().isSdAccess()) return getSdPath();
        else return GET_DIRECTORY_BASE;
    }

    public String getDirVideoCache() {
        return GET_DIRECTORY_VIDEO_CACHE;
    }

    /**
     * With no sd volume this becomes "null/voice", a relative path, rather than failing; the other
     * sd getters behave the same way.
     */
    public String getSdDirFileVoice() {
        return getSdPath() + FOLDER_VOICE;
    }

    public String getLocalDirFileVoice() {
        return GET_DIRECTORY_BASE + FOLDER_VOICE;
    }

    public String getActiveDirFileVoice() {
        return getActiveDirFile() + FOLDER_VOICE;
    }

    public String getSdDirFilePdf() {
        return getSdPath() + FOLDER_PDF;
    }

    public String getLocalDirFilePdf() {
        return GET_DIRECTORY_BASE + FOLDER_PDF;
    }

    /**
     * Example: with no sd volume or the flag off, this is the Downloads path followed by
     * "/violet/pdf".
     */
    public String getActiveDirFilePdf() {
        return getActiveDirFile() + FOLDER_PDF;
    }

    public String getSdDirFileImage() {
        return getSdPath() + FOLDER_IMAGE;
    }

    public String getLocalDirFileImage() {
        return GET_DIRECTORY_BASE + FOLDER_IMAGE;
    }

    public String getActiveDirFileImage() {
        return getActiveDirFile() + FOLDER_IMAGE;
    }

    public String getSdDirFileVideo() {
        return getSdPath() + FOLDER_VIDEO;
    }

    public String getLocalDirFileVideo() {
        return GET_DIRECTORY_BASE + FOLDER_VIDEO;
    }

    public String getActiveDirFileVideo() {
        return getActiveDirFile() + FOLDER_VIDEO;
    }

    public String getSdDirFileChannel() {
        return getSdPath() + FOLDER_CHANNEL;
    }

    public String getLocalDirFileChannel() {
        return GET_DIRECTORY_BASE + FOLDER_CHANNEL;
    }

    public String getActiveDirFileChannel() {
        return getActiveDirFile() + FOLDER_CHANNEL;
    }

    /**
     * Public Downloads directory on shared storage; the local and video-cache paths are built from
     * it.
     */
    public File getPathEnviroment() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public boolean checkEnvoirmentHide() {
        // Goes on if the sd flag is set or primary storage is mounted; otherwise it toasts that
        // there is no free storage.
        if (getSharedPreference().isSdAccess() || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // The Downloads and violet base folders are created even when the active folder is
                // on the sd volume.
                File downloadsDir = new File(GET_DIRECTORY_DOWNLOADS);
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs();
                }
                File baseDir = new File(GET_DIRECTORY_BASE);
                if (!baseDir.exists()) {
                    baseDir.mkdirs();
                }
                File videoDir = new File(getActiveDirFileVideo());
                File voiceDir = new File(getActiveDirFileVoice());
                File imageDir = new File(getActiveDirFileImage());
                File pdfDir = new File(getActiveDirFilePdf());
                File channelDir = new File(getActiveDirFileChannel());

                if (!videoDir.exists()) {
                    videoDir.mkdirs();
                }
                if (!imageDir.exists()) {
                    imageDir.mkdirs();
                }
                if (!voiceDir.exists()) {
                    voiceDir.mkdirs();
                }
                if (!pdfDir.exists()) {
                    pdfDir.mkdirs();
                }
                if (!channelDir.exists()) {
                    channelDir.mkdirs();
                }
                // The marker's result is ignored, so a marker that already exists still ends in
                // true.
                createNoMediaFile();
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            Toast.makeText(this.context, "فضای خالی برای ذخیره سازی وجود ندارد", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Writes an empty .nomedia file in the active root. createNewFile returns false when the file
     * already exists; an IOException is printed and also gives false.
     */
    private boolean createNoMediaFile() {
        String activeDirFile = getActiveDirFile();
        File noMedia = new File(activeDirFile + "/.nomedia");
        try {
            return noMedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
