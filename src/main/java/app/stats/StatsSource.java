package app.stats;

/**
 * A source of upload limits: the largest number of files, the largest file size and the allowed
 * file formats (comma separated).
 */
public abstract class StatsSource {
    public abstract int getMaxCount();

    public abstract double getMaxSizeKb();

    public abstract String getAllowedExtensions();

    public static boolean isAllowedExtension(String path, String allowed) {
        if (path == null || allowed == null) {
            return false;
        }
        String extension = path.substring(path.lastIndexOf('.') + 1);
        for (String item : allowed.split(",")) {
            if (item.trim().equals(extension)) {
                return true;
            }
        }
        return false;
    }
}
