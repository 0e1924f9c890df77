/*
 * The application object. It provides empty field lists and an empty data source, and creates one
 * SoundManager on demand. Views such as Numpad and Header reach that SoundManager by casting the
 * application context to SoundManagerProvider.
 */
package com.torrevio.mobile.realmath;

import com.torrevio.mobile.CoreApplication;
import com.torrevio.mobile.datasource.CoreField;
import com.torrevio.mobile.datasource.DataSource;
import com.torrevio.mobile.datasource.EmptyDataSource;
import com.torrevio.mobile.sound.SoundManager;
import com.torrevio.mobile.sound.SoundManagerImpl;
import com.torrevio.mobile.sound.SoundManagerProvider;

import java.util.Collections;
import java.util.List;

/**
 * RealMath application data container.
 * 
 */
public class RealMath extends CoreApplication<CoreField> implements SoundManagerProvider {

	private EmptyDataSource emptyDataSource;
    private SoundManager soundManager;
    
    @Override
    public List<CoreField> getTestFields() {
        return Collections.emptyList();
    }

    @Override
    public List<CoreField> getDataFields() {
        return Collections.emptyList();
    }

    @Override
    public List<CoreField> getSearchFields() {
        return Collections.emptyList();
    }

    @Override
    protected void initApplicationData() {
        super.initApplicationData();
        // Loads the keypress and select sounds that Numpad, Header and HomeActivity play.
        getSoundManager().loadSounds(R.raw.numpad_keypress, R.raw.select_1);
    }
    
    @Override
    public DataSource getDataSource() {
        // The data source is created on first request and the same instance is returned afterward.
        if (emptyDataSource == null) {
            this.emptyDataSource = new EmptyDataSource();
        }
        return this.emptyDataSource;
    }
    
    @Override
    public SoundManager getSoundManager() {
        // Every caller gets the same manager, so all sounds go through one instance.
        if (soundManager == null) {
            soundManager = new SoundManagerImpl(this);
        }
        return soundManager;
    }
}
