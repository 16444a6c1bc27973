/*
 * A plain mutable holder with no JSON mapping. A bid screen fills it through setters and reads it
 * back later, so every field stays null until it is set.
 */
package com.ixtavia.Model;

/** A bid held in the list of a bid screen until it is submitted. Points hold an integer string. */
public class Biding_Model {
    /**
     * All eight fields are strings and none is checked here; any arithmetic on points needs
     * Integer.parseInt, which throws on null or non-numeric text.
     */
    private String id, digits, dates, type, typeName, points, games, lotteryid;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getDigits() { return digits; }
    public void setDigits(String digits) { this.digits = digits; }
    public String getDates() { return dates; }
    public void setDates(String dates) { this.dates = dates; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public String getPoints() { return points; }
    public void setPoints(String points) { this.points = points; }
    public String getGames() { return games; }
    public void setGames(String games) { this.games = games; }
    public String getLotteryid() { return lotteryid; }
    public void setLotteryid(String lotteryid) { this.lotteryid = lotteryid; }
}
