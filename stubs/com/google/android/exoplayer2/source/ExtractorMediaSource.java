// Stand-in for ExoPlayer 2.8's ExtractorMediaSource, a name the served ExoPlayer 2.14.2 no longer
// has: only its Factory, which hands on to the real ProgressiveMediaSource.Factory.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {

    public static final class Factory {
        private final ProgressiveMediaSource.Factory progressiveFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public MediaSource createMediaSource(Uri uri) {
            return progressiveFactory.createMediaSource(MediaItem.fromUri(uri));
        }
    }

    private ExtractorMediaSource() {
    }
}
