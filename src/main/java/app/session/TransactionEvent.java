package app.session;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public final class TransactionEvent {

   /**
    * When left at 0, the id is turned into NULL by the insert statement's nullif, so SQLite
    * assigns the key. The field itself is final and stays 0 on this object after insert.
    */
   @PrimaryKey(
      autoGenerate = true
   )
   public final long id;
   @ColumnInfo(
      name = "pkSessionId"
   )
   public Long pkSessionId;
   @ColumnInfo(
      name = "aid"
   )
   public String aid;
   @ColumnInfo(
      name = "ts"
   )
   public Long ts;
   @ColumnInfo(
      name = "ect"
   )
   public String ect;
   @ColumnInfo(
      name = "src"
   )
   public String src;
   @ColumnInfo(
      name = "sdv"
   )
   public String sdv;
   @ColumnInfo(
      name = "san"
   )
   public String san;
   @ColumnInfo(
      name = "sav"
   )
   public String sav;
   @ColumnInfo(
      name = "pf"
   )
   public String pf;
   @ColumnInfo(
      name = "asid"
   )
   public String asid;
   @ColumnInfo(
      name = "pgid"
   )
   public String pgid;
   @ColumnInfo(
      name = "loc"
   )
   public String loc;
   @ColumnInfo(
      name = "dvc"
   )
   public String dvc;
   @ColumnInfo(
      name = "cny"
   )
   public String cny;
   /**
    * amount, sessionLength and clickSessionLength are final with getters only, so changing one
    * needs a new object. Their columns are named amt, sln and csln, and SQL must use those names.
    */
   @ColumnInfo(
      name = "amt"
   )
   public final Integer amount;
   @ColumnInfo(
      name = "sln"
   )
   public final Integer sessionLength;
   @ColumnInfo(
      name = "csln"
   )
   public final Integer clickSessionLength;
   /**
    * The fields from campaignId through trafficSource are stored under short column names; for
    * example, campaignId is stored as cpid and trafficSource as tysrc.
    */
   @ColumnInfo(
      name = "cpid"
   )
   public String campaignId;
   @ColumnInfo(
      name = "pcid"
   )
   public String placementId;
   @ColumnInfo(
      name = "bpid"
   )
   public String bannerId;
   @ColumnInfo(
      name = "bpfr"
   )
   public String bannerFrom;
   @ColumnInfo(
      name = "vr"
   )
   public Integer version;
   @ColumnInfo(
      name = "tysrc"
   )
   public String trafficSource;


   /**
    * Every field gets a non-null default: id, pkSessionId, ts, amount and version are 0 and all
    * Strings are empty. A row inserted unchanged therefore stores zeros and empty strings, not
    * NULLs, except for id, which nullif replaces.
    */
   public TransactionEvent() {
      this(0L, 0L, "", 0L, "", "", "", "", "", "", "", "", "", "", "", 0, 0, 0, "", "", "", "", 0, "");
   }

   public final void setSav(String sav) {
      this.sav = sav;
   }

   public final String getPgid() {
      return this.pgid;
   }

   public final void setSdv(String sdv) {
      this.sdv = sdv;
   }

   public final String getSan() {
      return this.san;
   }

   public final void setTrafficSource(String trafficSource) {
      this.trafficSource = trafficSource;
   }

   public final String getAid() {
      return this.aid;
   }

   public final void setVersion(Integer version) {
      this.version = version;
   }

   public final void setPkSessionId(Long pkSessionId) {
      this.pkSessionId = pkSessionId;
   }

   public final void setAid(String aid) {
      this.aid = aid;
   }

   public final Integer getAmount() {
      return this.amount;
   }

   public final void setTs(Long ts) {
      this.ts = ts;
   }

   public final void setAsid(String asid) {
      this.asid = asid;
   }

   public final String getAsid() {
      return this.asid;
   }

   public final void setBannerFrom(String bannerFrom) {
      this.bannerFrom = bannerFrom;
   }

   public final String getBannerFrom() {
      return this.bannerFrom;
   }

   public final void setBannerId(String bannerId) {
      this.bannerId = bannerId;
   }

   public final String getBannerId() {
      return this.bannerId;
   }

   public final void setCny(String cny) {
      this.cny = cny;
   }

   public final String getCny() {
      return this.cny;
   }

   public final void setCampaignId(String campaignId) {
      this.campaignId = campaignId;
   }

   public final String getCampaignId() {
      return this.campaignId;
   }

   public final void setEct(String ect) {
      this.ect = ect;
   }

   public final Integer getClickSessionLength() {
      return this.clickSessionLength;
   }

   public final void setPlacementId(String placementId) {
      this.placementId = placementId;
   }

   public final String getDvc() {
      return this.dvc;
   }

   public final void setPf(String pf) {
      this.pf = pf;
   }

   public final String getEct() {
      return this.ect;
   }

   public final void setPgid(String pgid) {
      this.pgid = pgid;
   }

   public final String getPlacementId() {
      return this.placementId;
   }

   public final void setSan(String san) {
      this.san = san;
   }

   public final String getPf() {
      return this.pf;
   }

   /**
    * Assigns each argument to its field in the same order as the insertion statement's columns and
    * the DAO's cursor reads. Null arguments are kept and later stored as SQL NULL.
    */
   public TransactionEvent(long id, Long pkSessionId, String aid, Long ts, String ect, String src, String sdv, String san, String sav, String pf, String asid, String pgid, String loc, String dvc, String cny, Integer amount, Integer sessionLength, Integer clickSessionLength, String campaignId, String placementId, String bannerId, String bannerFrom, Integer version, String trafficSource) {
      super();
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
      this.pgid = pgid;
      this.loc = loc;
      this.dvc = dvc;
      this.cny = cny;
      this.amount = amount;
      this.sessionLength = sessionLength;
      this.clickSessionLength = clickSessionLength;
      this.campaignId = campaignId;
      this.placementId = placementId;
      this.bannerId = bannerId;
      this.bannerFrom = bannerFrom;
      this.version = version;
      this.trafficSource = trafficSource;
   }

   public final String getSav() {
      return this.sav;
   }

   public final String getSdv() {
      return this.sdv;
   }

   public final Integer getSessionLength() {
      return this.sessionLength;
   }

   public final String getSrc() {
      return this.src;
   }

   public final Long getTs() {
      return this.ts;
   }

   public final String getTrafficSource() {
      return this.trafficSource;
   }

   public final Integer getVersion() {
      return this.version;
   }

   /**
    * Sets an empty string rather than null, so the dvc column is stored and read back as ''
    * instead of as a null field.
    */
   public final void clearDvc() {
      this.dvc = "";
   }

   /**
    * As with dvc, loc becomes an empty string, not null.
    */
   public final void clearLoc() {
      this.loc = "";
   }

   /**
    * Overwrites any earlier src with the fixed value "sdk".
    */
   public final void setSrcToSdk() {
      this.src = "sdk";
   }
}
