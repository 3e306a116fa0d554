package com.jg;

/** Converted from AndroidManifest.xml to serve as both a
  * reference to permissions and components, and to facilitate
  * in generating indirect but type-safe references.
  **/
public final class Manifest {
  public static final class permission
    {
    /**
     * Must match the permission name declared in the manifest.
     */
    public static final String JPUSH_MESSAGE="com.jg.permission.JPUSH_MESSAGE";
    }
}
