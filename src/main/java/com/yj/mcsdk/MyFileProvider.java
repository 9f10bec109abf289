/*
 * Subclasses androidx FileProvider unchanged, inheriting all of its file-sharing behavior.
 */
package com.yj.mcsdk;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
