/*
 * Roster screen content, hosted by a screen through Host. tick asks the server for a fresh roster
 * every 20 game ticks. render lists the members from ScreenOpener.roster, one 12-pixel row each,
 * and beside the list draws the selected ally's details with up to 8 chronicle entries from the
 * scroll offset. mouseClicked handles Close and row selection, and mouseScrolled moves through the
 * chronicle.
 */
package tn.nightbeam.better_with_gold.client;

import java.util.*;

import tn.nightbeam.better_with_gold.ally.Warbands;
import tn.nightbeam.better_with_gold.core.*;

/** The roster: the player's allies, the selected one's stats, traits and chronicle, and Close. */
public class RosterView {
    private static final int X = 10;
    private static final int TOP = 24;
    private static final int ROW = 12;
    private static final int LIST_WIDTH = 140;
    private static final int DETAIL_X = 160;
    private static final int CHRONICLE_LINES = 8;
    private static final int CLOSE_Y = TOP + 160;

    /**
     * The holding screen implements this: click runs on each handled click, and on Close it runs
     * before close.
     */
    public interface Host {
        void click();

        void close();
    }

    private final Host host;
    private String selected;
    private int scroll;
    /**
     * Game time of the last roster request. Since it starts at 0, the first tick at game time 20
     * or later sends a request.
     */
    private long lastAsk;

    public RosterView(Host host, String allyId) {
        this.host = host;
        this.selected = allyId;
    }

    public void tick(long gameTime) {
        if (gameTime - lastAsk >= 20) {
            lastAsk = gameTime;
            ScreenOpener.requestRoster();
        }
    }

    public void render(GuiCanvas canvas, int mouseX, int mouseY) {
        List<Warbands.Member> members = ScreenOpener.roster;
        for (int i = 0; i < members.size(); i++) {
            Warbands.Member m = members.get(i);
            AllyRecord r = m.record();
            // Away is checked before downed; unloaded allies are always sent with downed false.
            String state = m.away() ? "away" : m.downed() ? "DOWNED" : Math.round(m.health()) + "/" + Math.round(m.maxHealth());
            canvas.text(r.name + " " + ClassCatalog.get(r.classId).name + " " + r.level + " · " + state,
                X, TOP + i * ROW, m.downed() ? 0xFF5555 : 0xDDDDDD);
            // The detail lines start at TOP beside the list, whatever row the selected ally is in.
            if (m.id().equals(selected)) details(canvas, r);
        }
        canvas.rect(X, CLOSE_Y, 40, ROW, 0xFF404040);
        canvas.text("Close", X + 20 - canvas.width("Close") / 2, CLOSE_Y + 2, 0xFFFFFF);
    }

    private void details(GuiCanvas canvas, AllyRecord r) {
        List<String> lines = new ArrayList<>(List.of(r.fullName() + " " + Progression.title(r.level),
            "Level " + r.level + " · XP " + r.xp + "/" + Progression.xpToNext(r.level) + " · Morale " + r.morale,
            "Kills " + r.stats.kills + " · Downs " + r.stats.downs + " · Revives " + r.stats.revivesGiven,
            "Traits: " + String.join(", ", r.traits)));
        r.chronicle.stream().skip(scroll).limit(CHRONICLE_LINES).forEach(e -> lines.add(e.text()));
        for (int i = 0; i < lines.size(); i++) canvas.text(lines.get(i), DETAIL_X, TOP + i * ROW, 0xDDDDDD);
    }

    public boolean mouseClicked(double x, double y, int button) {
        if (button != MouseButtons.LEFT) return false;
        if (x >= X && x < X + 40 && y >= CLOSE_Y && y < CLOSE_Y + ROW) {
            host.click();
            host.close();
            return true;
        }
        // Rows are hit 2 pixels above their text: y from 22 to 33 is row 0, and y 34 is row 1. The
        // x band runs from 8 to 147.
        int row = (int) Math.floor((y - TOP + 2) / ROW);
        List<Warbands.Member> members = ScreenOpener.roster;
        if (x < X - 2 || x >= X - 2 + LIST_WIDTH || row < 0 || row >= members.size()) return false;
        selected = members.get(row).id();
        // A newly selected ally's chronicle starts from its first entry.
        scroll = 0;
        host.click();
        return true;
    }

    public boolean mouseScrolled(double x, double y, double dy) {
        // Each scroll notch moves one entry, and the offset never goes below 0; an offset past the
        // end shows no entries.
        scroll = Math.max(0, scroll - (int) Math.signum(dy));
        return true;
    }
}
