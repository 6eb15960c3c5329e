/*
 * Room row for one dialogue, holding a generated id, a type label and its content text.
 */
package com.ralratix.god.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DialogueEntity {
    /**
     * If the id is left at 0, Room assigns the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String type;
    public String content;

    public void setType(String type) {
        this.type = type;
    }
}
