/*
 * Compact row type for the NameShort table, with an id primary key, sex_id, a nullable name and
 * name_id, each mapped by Room to its column.
 */
package app.eltavia.namesecret.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class NameShort {
    @PrimaryKey
    public int id;

    @ColumnInfo(name = "sex_id")
    public int sex_id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "name_id")
    public int name_id;
}
