package melnevex.scutsremember.activitis;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
