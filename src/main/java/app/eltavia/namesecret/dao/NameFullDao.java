/*
 * Room operations on the namefull table, with single-row insert, delete and update, and
 * getByNameId returning a LiveData holding the matching row, or null when none matches.
 */
package app.eltavia.namesecret.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.eltavia.namesecret.entity.NameFull;

@Dao
public interface NameFullDao {

    @Insert
    void insert(NameFull nameFull);

    @Delete
    void delete(NameFull nameFull);

    @Update
    void update(NameFull nameFull);

    @Query("SELECT * FROM namefull WHERE name_id = :nameId")
    LiveData<NameFull> getByNameId(int nameId);
}
