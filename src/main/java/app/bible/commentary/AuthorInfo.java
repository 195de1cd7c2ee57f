package app.bible.commentary;

/**
 * A commentary author: the key used in the commentary files, the display name and the years of
 * life. birthYear is null when it is not known.
 */
public final class AuthorInfo {
    public final String key;
    public final String name;
    public final Integer birthYear;
    public final int deathYear;

    public AuthorInfo(String key, String name, Integer birthYear, int deathYear) {
        this.key = key;
        this.name = name;
        this.birthYear = birthYear;
        this.deathYear = deathYear;
    }
}
