package com.bumptech.glide.load;

import buffers.BufferPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import streams.PooledBufferedInputStream;

public final class ImageHeaderParserUtils {

  /**
   * Tries parsers in list order and returns the first result other than -1; a null stream or no
   * match gives -1.
   */
  public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
      BufferPool byteArrayPool) throws IOException {

    if (is == null) {
      return -1;
    }

    // Wrapping guarantees mark/reset, so every parser reads from the same start.
    if (!is.markSupported()) {
      is = new PooledBufferedInputStream(is, byteArrayPool);
    }
    // Let each parser read up to 5 MB before the stream is reset
    is.mark(5242880);

    int parserCount = parsers.size();
    for (int i = 0; i < parserCount; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        int orientation = parser.getOrientation(is, byteArrayPool);
        if (orientation != -1) {
          return orientation;
        }
      } finally {
        // Reset in finally so the next parser starts at the mark even if this one throws.
        is.reset();
      }
    }

    return -1;
  }

  /**
   * Same scan as getOrientation for the image type; UNKNOWN means no parser recognised it.
   */
  public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is,
      BufferPool byteArrayPool) throws IOException {

    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new PooledBufferedInputStream(is, byteArrayPool);
    }
    // Let each parser read up to 5 MB before the stream is reset
    is.mark(5242880);

    int parserCount = parsers.size();
    for (int i = 0; i < parserCount; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
