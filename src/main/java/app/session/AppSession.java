/*
 * Holds one row of the GEAppSession table as a Room entity, with each annotated field mapped to a
 * column of the same name. The insert and update adapters write these fields, and
 * AppSessionDaoImpl rebuilds rows through the sixteen-argument constructor. The id, ts, loc and
 * dvc fields are final, so they are fixed at construction. The other fields can be changed through
 * setters or direct field access before an update.
 */
package app.session;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "GEAppSession")
public final class AppSession {
    /**
     * Left at 0 for a new row, because the insert statement turns 0 into NULL so SQLite picks the
     * key. Being final, this value is not refreshed after insert; insert returns the new key
     * instead.
     */
    @PrimaryKey(autoGenerate = true)
    public final long id;
    
    @ColumnInfo(name = "sessionId")
    public String sessionId;
    @ColumnInfo(name = "aid")
    public String aid;
    @ColumnInfo(name = "ts")
    public final Long ts;
    @ColumnInfo(name = "ect")
    public String ect;
    @ColumnInfo(name = "src")
    public String src;
    @ColumnInfo(name = "sdv")
    public String sdv;
    @ColumnInfo(name = "san")
    public String san;
    @ColumnInfo(name = "sav")
    public String sav;
    @ColumnInfo(name = "pf")
    public String pf;
    
    @ColumnInfo(name = "asid")
    public String asid;
    
	@ColumnInfo(name = "alt")
	public Long alt;
    
    @ColumnInfo(name = "aet")
    public Long aet;	
    @ColumnInfo(name = "dur")
	public Long dur;
	
	@ColumnInfo(name = "loc")
	public final String loc;
    
    @ColumnInfo(name = "dvc")
	public final String dvc;
    
    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public final void setSrc(String src) {
        this.src = src;
    }
    
	public final long getId()
	{
	    return id;
	}
	
	public final void setAlt(Long alt) {
	    this.alt = alt;
    }
	
	public final Long getAlt() {
	    return alt;
    }
	
	public final void setAsid(String asid) {
	    this.asid = asid;
    }
	
	public final Long getAet() {
	    return aet;
    }
	
	public final Long getDur() {
	    return dur;
    }
	
	public final String getAsid() {
	    return asid;
    }
    
    /**
     * Defaults give id 0, empty strings for every text column and 0 for ts, alt, aet and dur, so a
     * fresh session has no null columns and still gets a generated key.
     */
    public AppSession() {
        this(0L, "", "", 0L, "", "", "", "", "", "", "", 0L, 0L, 0L, "", "");
    }
	
	
    /**
     * Parameter order must match the positional calls in AppSessionDaoImpl. Most neighbouring
     * parameters share a type, so swapping two of them would compile yet store values in the wrong
     * fields.
     */
    public AppSession(
            long id,
            String sessionId,
            String aid,
            Long ts,
            String ect,
            String src,
            String sdv,
            String san,
            String sav,
            String pf,
            String asid,
            Long alt,
            Long aet,
            Long dur,
            String loc,
            String dvc
    )
    {
        this.id = id;
        this.sessionId = sessionId;
        this.aid = aid;
        this.ts = ts;
        
        this.ect = ect;
        this.src = src;
        this.sdv = sdv;
        this.san = san;
        this.sav = sav;
        this.pf = pf;
        
        this.asid = asid;
        
        this.alt = alt;
        this.aet = aet;
        this.dur = dur;
        
        this.loc = loc;
        this.dvc = dvc;
    }
}
