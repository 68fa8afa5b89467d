/*
 * The string becomes the new loader's own search path, and that path is searched before the parent
 * for classes outside the boot class path.
 */
package app.loader;

import dalvik.system.DelegateLastClassLoader;

/**
 * Creates a DelegateLastClassLoader.
 */
public final class ClassLoaderFactory {

  public static DelegateLastClassLoader createLoader(String packageName, ClassLoader parent) {
    return new DelegateLastClassLoader(packageName, parent);
  }
}
