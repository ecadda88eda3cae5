package com.obsalor.xdpx.standin;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Stand-in for the device's sound output, for the app under Robolectric: the host has no speaker and
 * its media player plays only sources whose length it is told. Each sound the app opens (the VIN
 * keyboard's key sounds, a message's ring, a voice note) that nothing described is taken as a clip
 * of {@link #CLIP_MS}, so the app's MediaPlayer calls run as on a device. Registered for the tests
 * and the start in stubs/robolectric/resources/com/obsalor/xdpx/robolectric.properties.
 */
@Implements(MediaPlayer.class)
public class ShadowSpeaker extends ShadowMediaPlayer {

    static final int CLIP_MS = 200;

    @Override
    public void doSetDataSource(DataSource dataSource) {
        if (getMediaInfo(dataSource) == null) addMediaInfo(dataSource, new MediaInfo(CLIP_MS, 0));
        super.doSetDataSource(dataSource);
    }
}
