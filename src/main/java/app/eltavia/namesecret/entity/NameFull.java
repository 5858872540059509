/*
 * Row type for the NameFull table, holding a name's ids, its name text and many free-text fields
 * such as meaning, temperament, life stages, astrology and life areas. Room maps each public field
 * to the column named in its annotation. The int fields become INTEGER NOT NULL columns, while
 * every String field is nullable TEXT and may come back null.
 */
package app.eltavia.namesecret.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class NameFull {
    @PrimaryKey
    public int id;

    /**
     * name_id also appears in NameShort, but no foreign key or index links the two tables.
     */
    @ColumnInfo(name = "name_id")
    public int name_id;

    @ColumnInfo(name = "sex_id")
    public int sex_id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "name_meaning")
    public String name_meaning;

    @ColumnInfo(name = "temperament_plus")
    public String temperament_plus;

    @ColumnInfo(name = "temperament_minus")
    public String temperament_minus;

    @ColumnInfo(name = "temperament_minus_description")
    public String temperament_minus_description;

    @ColumnInfo(name = "temperament_plus_description")
    public String temperament_plus_description;

    @ColumnInfo(name = "baby")
    public String baby;

    @ColumnInfo(name = "teenager")
    public String teenager;

    @ColumnInfo(name = "adult")
    public String adult;

    /**
     * The only non-null field among the astrology group; zodiac, planet and the others below may
     * be null.
     */
    @ColumnInfo(name = "astrology_id")
    public int astrology_id;

    @ColumnInfo(name = "zodiac")
    public String zodiac;

    @ColumnInfo(name = "planet")
    public String planet;

    @ColumnInfo(name = "talisman")
    public String talisman;

    @ColumnInfo(name = "color")
    public String color;

    @ColumnInfo(name = "herb")
    public String herb;

    @ColumnInfo(name = "animal")
    public String animal;

    @ColumnInfo(name = "career")
    public String career;

    @ColumnInfo(name = "family")
    public String family;

    @ColumnInfo(name = "love")
    public String love;

    @ColumnInfo(name = "health")
    public String health;

    @ColumnInfo(name = "hobbies")
    public String hobbies;

    @ColumnInfo(name = "destiny")
    public String destiny;
}
