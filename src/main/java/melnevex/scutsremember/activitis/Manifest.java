/*
 * Exposes one permission name as a compile-time string constant that other code can reference.
 */
package melnevex.scutsremember.activitis;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="melnevex.scutsremember.activitis.actionbarsherlock.permission.MAPS_RECEIVE";
    }
}
