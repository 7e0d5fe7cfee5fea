/*
 * Exposes one Android permission name as a string constant for code.
 */
package mivador.teward;

public final class Manifest {
  public static final class permission {
    public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
  }
}
