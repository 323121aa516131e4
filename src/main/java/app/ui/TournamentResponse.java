package app.ui;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A hosted-tournament template (ArenaApi.getUgtTemplate): the hosting fee and its currency, the
 * title, and the choices the host screen offers: durations, winner counts, player counts and
 * joining fees. Any key may be absent, and its getter then returns null.
 */
public final class TournamentResponse {
    @SerializedName("hosting_fee")
    private Integer hostingFee;

    @SerializedName("currency")
    private String currency;

    @SerializedName("tournament_title")
    private String tournamentTitle;

    @SerializedName("duration")
    private ArrayList<String> duration;

    @SerializedName("winners")
    private ArrayList<Integer> winners;

    @SerializedName("max_players")
    private ArrayList<Integer> maxPlayers;

    @SerializedName("joining_fee")
    private ArrayList<Integer> joiningFee;

    public Integer getHostingFee() {
        return hostingFee;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTournamentTitle() {
        return tournamentTitle;
    }

    public ArrayList<String> getDuration() {
        return duration;
    }

    public ArrayList<Integer> getWinners() {
        return winners;
    }

    public ArrayList<Integer> getMaxPlayers() {
        return maxPlayers;
    }

    public ArrayList<Integer> getJoiningFee() {
        return joiningFee;
    }
}
