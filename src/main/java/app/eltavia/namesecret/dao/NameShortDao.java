/*
 * Room operations on the nameshort table, with single-row writes, a one-off list by sex_id, and
 * observed queries for all rows or one name_id.
 */
package app.eltavia.namesecret.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.eltavia.namesecret.entity.NameShort;

import java.util.List;

@Dao
public interface NameShortDao {

    @Insert
    void insert(NameShort nameShort);

    @Delete
    void delete(NameShort nameShort);

    @Update
    void update(NameShort nameShort);

    /**
     * Unlike the LiveData queries, this one runs once on the caller's thread and returns the rows
     * directly.
     */
    @Query("SELECT * FROM nameshort WHERE sex_id = :sexId")
    List<NameShort> getBySexId(int sexId);

    @Query("SELECT * FROM nameshort")
    LiveData<List<NameShort>> getAll();

    @Query("SELECT * FROM nameshort WHERE name_id = :nameId")
    LiveData<NameShort> getByNameId(int nameId);
}
