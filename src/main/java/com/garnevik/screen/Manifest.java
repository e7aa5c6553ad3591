/*
 * Defines the name string of a custom app permission as a constant.
 */
package com.garnevik.screen;

public final class Manifest {
  public static final class permission {
    /**
     * 自定义权限
     */
    public static final String TT_PANGOLIN="com.garnevik.screen.openadsdk.permission.TT_PANGOLIN";
  }
}
