package com.bravevel.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {

    /** A file of the app's own, private storage. */
    public InputStream readInternalFile(String file) throws IOException;

    public OutputStream writeInternalFile(String file) throws IOException;

    /** A data file bundled with the app in its assets. */
    public InputStream readData(String file) throws IOException;
}
