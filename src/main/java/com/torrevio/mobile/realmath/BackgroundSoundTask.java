/*
 * Plays a random home-screen background sound after a random delay, then schedules a new task on
 * the same Timer so sounds keep coming until stop() cancels that timer. start() creates the Timer
 * and first task, each run() plays one sound and chains a successor, and stop() ends the chain; a
 * fresh instance is needed for each round because a java.util.TimerTask can be scheduled only
 * once.
 */
package com.torrevio.mobile.realmath;

import com.torrevio.mobile.sound.SoundManager;
import com.torrevio.mobile.strict.Utils;

import java.util.Timer;
import java.util.TimerTask;

public final class BackgroundSoundTask extends TimerTask {
    private static final int[] BACKGROUND_SOUNDS = { R.raw.home_background_1, R.raw.home_background_2, R.raw.home_background_3 };

    private Timer timer;
    private SoundManager soundManager;

    private BackgroundSoundTask(Timer timer, SoundManager soundManager) {
        this.timer = timer;
        this.soundManager = soundManager;
    }

    public static BackgroundSoundTask start(SoundManager soundManager) {
        final Timer timer = new Timer();
        final BackgroundSoundTask task = new BackgroundSoundTask(timer, soundManager);
        // The first sound comes 2000 to 4999 ms after start.
        timer.schedule(task, Utils.RGEN.nextInt(3000) + 2000);

        return task;
    }

    /**
     * Cancelling the shared timer also drops any successor that run() has already scheduled.
     */
    public void stop() {
        timer.cancel();
        timer.purge();
    }

    @Override
    public void run() {
        soundManager.playSound(BACKGROUND_SOUNDS[Utils.RGEN.nextInt(BACKGROUND_SOUNDS.length)]);
        // The next sound follows 10000 to 19999 ms later.
        try {
            timer.schedule(new BackgroundSoundTask(timer, soundManager), Utils.RGEN.nextInt(10000) + 10000);
        } catch (IllegalStateException cancelled) {
            // stop() cancelled the timer while this sound played: the chain ends here.
        }
    }
}
