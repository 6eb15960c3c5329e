/*
 * Room DAO whose single operation inserts a batch of dialogue rows, replacing any row whose
 * primary key already exists.
 */
package com.ralratix.god.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.ralratix.god.entitys.DialogueEntity;

import java.util.List;

@Dao
public interface DialogueDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<DialogueEntity> dialogueEntities);
}
