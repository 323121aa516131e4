package app.session;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "GeClickEvent")
public final class ClickEvent {
    /**
     * Stays 0 until stored, and being final it cannot be changed later, so a key assigned by the
     * database appears only on rows read back through ClickEventDao.
     */
    @PrimaryKey(autoGenerate = true)
    public final long id;
    
    /**
     * Nullable Long that ClickEventDao selects and deletes by. A row holding NULL here matches
     * neither query, because NULL = ? is never true in SQL.
     */
    @ColumnInfo(name = "pkSessionId")
    public Long pkSessionId;

    @ColumnInfo(name = "aid")
    public String aid;
    
    @ColumnInfo(name = "ts")
    public Long ts;
    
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
	
	@ColumnInfo(name = "cpid")
	public String cpid;
	
	@ColumnInfo(name = "pcid")
	public String pcid;
	
	@ColumnInfo(name = "bid")
	public String bid;
	
	@ColumnInfo(name = "pgid")
	public String pgid;

	@ColumnInfo(name = "cny")
	public String cny;
	
	@ColumnInfo(name = "loc")
	public String loc;
	
	@ColumnInfo(name = "dvc")
	public String dvc;
	
    @ColumnInfo(name = "atyn")
    public String atyn;
     
	/**
	 * atyf, usrb, mxlt, atmp and vr are boxed Integers, so each can hold null as well as a number.
	 */
	@ColumnInfo(name = "atyf")
	public Integer atyf;
	
	@ColumnInfo(name = "usrb")
	public Integer usrb;
	
	@ColumnInfo(name = "pctp")
	public String pctp;
	
	@ColumnInfo(name = "mxlt")
	public Integer mxlt;
	
	@ColumnInfo(name = "atmp")
	public Integer atmp;
	
    @ColumnInfo(name = "bpid")
    public String bpid;
    
    @ColumnInfo(name = "bpfr")
    public String bpfr;
    
	@ColumnInfo(name = "vr")
	public Integer vr;
	
	@ColumnInfo(name = "tysrc")
	public String tysrc;
    
	public final String getPctp()
	{
	    return pctp;
    }
	
	public final String getEct()
	{
	    return ect;
    }
	
	/**
	 * Writes the literal "sdk" into src, replacing any earlier value.
	 */
	public final void setSrcSdk()
	{
	    src = "sdk";
    }
	
	/**
	 * Sets loc to an empty string rather than null, so the column still holds a non-NULL value.
	 */
	public final void clearLoc()
	{
	    loc = "";
    }
    
	// set
	public final void setEct(String ect)
	{
	    this.ect = ect;
	}	
	public final void setSdv(String sdv) {
	    this.sdv = sdv;
    }
	public final void setSan(String san) {
	    this.san = san;
    }
	public final void setSav(String sav) {
	    this.sav = sav;
    }
	public final void setPf(String pf) {
	    this.pf = pf;
    }
	public final void setAid(String aid) {
	    this.aid = aid;
    }
	public final void setTs(Long ts) {
	    this.ts = ts;
    }
	
	public final void setAsid(String asid) {
	    this.asid = asid;
    }
	public final void setPkSessionId(Long pkSessionId)
	{
	    this.pkSessionId = pkSessionId;
    }
	public final void setAtyn(String atyn) {
	    this.atyn = atyn;
    }
	public final void setAtyf(Integer atyf) {
	    this.atyf = atyf;
    }
	public final void setUsrb(Integer usrb) {
	    this.usrb = usrb;
    }
    public final void setPctp(String pctp) {
	    this.pctp = pctp;
    }
	public final void setMxlt(Integer mxlt) {
	    this.mxlt = mxlt;
    }
	public final void setAtmp(Integer atmp) {
	    this.atmp = atmp;
    }
    public final void setBpid(String bpid) {
	    this.bpid = bpid;
    }
    public final void setBpfr(String bpfr) {
	    this.bpfr = bpfr;
    }
	public final void setVr(Integer vr) {
	    this.vr = vr;
    }	
	public final void setTysrc(String tysrc) {
	    this.tysrc = tysrc;
    }
	
	public final void setDvc(String dvc) {
	    this.dvc = dvc;
    }
    
	public final void setCny(String cny) {
	    this.cny = cny;
    }
    
	public final void setCpid(String cpid) {
	    this.cpid = cpid;
    }
    
	public final void setBid(String bid) {
	    this.bid = bid;
    }
	public final void setPcid(String pcid)
	{
	    this.pcid = pcid;
    }
	public final void setPgid(String pgid)
	{
	    this.pgid = pgid;
    }
	
	// get
	public final String getSrc() {
		return this.src; 
    }
	
	public final String getSdv() {
		return this.sdv; 
    }
    
    public final String getSav() {
		return this.sav;
    }
	
	public final String getSan() {
		return this.san;
    }
	
	public final String getPf() {
		return this.pf;
    }
	public final String getAid() {
		return this.aid;
    }
	
	public final String getAsid() {
		return this.asid;
    }
    
	public final Long getTs() {
		return this.ts;
    }
	
	public final String getAtyn() {
		return this.atyn;
    }
	
	public final Integer getAtyf() {
		return this.atyf;
    }
	
	public final Integer getUsrb() {
	    return this.usrb;
    }
	
	public final Integer getMxlt() {
	    return this.mxlt;
    }
	
	public final String getBpid() {
	    return this.bpid;
    }
	
	public final String getBpfr() {
	    return this.bpfr;
    }
	
    public final Integer getAtmp() {
    	return this.atmp;
    }
        
	public final Integer getVr() {
	    return this.vr;
    }
	
    public final String getTysrc() {
	    return this.tysrc;
    }
	
	public final String getLoc() {
	    return this.loc;
    }
    
	public final String getDvc() {
	    return this.dvc;
    }
    
	public final String getCny() {
	    return this.cny;
    }
    
	public final String getCpid() {
	    return this.cpid;
    }
	
	
	public final String getBid() {
	    return this.bid;
	}
    public final String getPcid()
    {
        return this.pcid;
    }
    public final String getPgid()
    {
        return this.pgid;
    }
    
    /**
     * Defaults are id 0, pkSessionId 0 and ts 0, empty strings for every text field, and 0 for
     * atyf, usrb, mxlt, atmp and vr.
     */
    public ClickEvent()
    {
        this(0L, 0L, "", 0L, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                0, 0, "", 0, 0, "", "", 0, ""
        );
    }
    
    /**
     * Parameters follow the field order exactly. Long runs of neighbours share a type, mostly
     * String with Integer and String mixed near the end, so a positional call with two arguments
     * swapped still compiles and fills the wrong columns.
     */
    public ClickEvent(
                   long id,
		           Long pkSessionId,
                   String aid,
                   Long ts,
                   String ect,
                   String src,
                   String sdv,
                   String san,
                   String sav,
                   String pf,
                   String asid,
                   String cpid,
                   String pcid,
                   String bid,
				   String pgid,
				   String cny,
				   String loc,
				   String dvc,
                   String atyn,
                   Integer atyf,
                   Integer usrb,
				   String pctp,
				   Integer mxlt,
		   		   Integer atmp,
				   String bpid,
				   String bpfr,
				   Integer vr,
                   String tysrc
				   )
	{
        this.id = id;
		this.pkSessionId = pkSessionId;
                  
        this.aid = aid;
    	
        this.ts = ts;
            
        this.ect = ect;
        this.src = src;
        this.sdv = sdv;
        this.san = san;
        this.sav = sav;
        this.pf = pf;
        this.asid = asid;
        
        this.cpid = cpid;
        this.pcid = pcid;
        this.bid = bid;
		this.pgid = pgid;
		
		this.cny = cny;
		this.loc = loc;
		this.dvc = dvc;
		
        this.atyn = atyn;
     	this.atyf = atyf;
     	this.usrb = usrb;  
		
		this.pctp = pctp;
		this.mxlt = mxlt;
		
		this.atmp = atmp;
        
     	this.bpid = bpid;
     	this.bpfr = bpfr;
     	this.vr = vr;
	
        this.tysrc = tysrc; 
    }
            
}
