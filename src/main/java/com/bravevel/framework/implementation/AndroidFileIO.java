/*
 * Maps FileIO onto the activity's Context: internal files live in the app's private storage and
 * data files come from the bundled assets. Each call opens a new stream that the caller must
 * close.
 */
package com.bravevel.framework.implementation;

import android.content.Context;

import com.bravevel.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO {
    private final Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readInternalFile(String file) throws IOException {
        return context.openFileInput(file);
    }

    @Override
    public OutputStream writeInternalFile(String file) throws IOException {
        // MODE_PRIVATE without MODE_APPEND replaces any earlier contents of the file.
        return context.openFileOutput(file, Context.MODE_PRIVATE);
    }

    @Override
    public InputStream readData(String file) throws IOException {
        return context.getAssets().open(file);
    }
}
