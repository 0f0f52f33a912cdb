/*
 * Draws four order boxes 50 pixels above, right of, below and left of screen centre, with the
 * entity's name in the middle. A left click chooses the quadrant it falls in. Follow, Hold and
 * Attack send an Order with the lowercase word and close the screen. Roster sends nothing and
 * opens the roster view for the entity's UUID instead. A right click closes the screen, and the
 * game keeps running while it is open.
 */
package tn.nightbeam.better_with_gold.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

import tn.nightbeam.better_with_gold.BetterWithGold;

/** The command wheel: Follow, Hold, Attack and Roster round the name of the entity it was opened on. */
public class CommandWheelScreen extends Screen {
    private static final String[] ORDERS = {"Follow", "Hold", "Attack", "Roster"};
    private static final int RADIUS = 50;

    private final int entityId;
    private final String name;

    public CommandWheelScreen(int entityId, String name) {
        super(Component.translatable("screen.better_with_gold.command_wheel"));
        this.entityId = entityId;
        this.name = name;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        GuiCanvas canvas = new GuiCanvas(graphics);
        for (int i = 0; i < ORDERS.length; i++) {
            // The index picks the slot: 0 above, 1 right, 2 below, 3 left, matching segment().
            int x = width / 2 + (i == 1 ? RADIUS : i == 3 ? -RADIUS : 0);
            int y = height / 2 + (i == 0 ? -RADIUS : i == 2 ? RADIUS : 0);
            // Each box is 48 by 16 pixels, centred on its slot.
            canvas.rect(x - 24, y - 8, 48, 16, 0xC0202020);
            canvas.text(ORDERS[i], x - canvas.width(ORDERS[i]) / 2, y - 4, 0xFFFFFF);
        }
        canvas.text(name, width / 2 - canvas.width(name) / 2, height / 2 - 4, 0xF2C94C);
        canvas.finish();
    }

    private int segment(double x, double y) {
        double dx = x - width / 2.0;
        double dy = y - height / 2.0;
        // The larger offset decides the quadrant. A click 30 right and 10 above centre gives dx
        // 30, dy -10, so it returns 1, Hold. Ties go to left or right.
        return Math.abs(dy) > Math.abs(dx) ? (dy < 0 ? 0 : 2) : (dx > 0 ? 1 : 3);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        int button = MouseButtons.of(event);
        if (button == MouseButtons.RIGHT) {
            onClose();
            return true;
        }
        if (button != MouseButtons.LEFT) return false;
        int picked = segment(event.x(), event.y());
        if (picked == 3) {
            // The entity is looked up on the client; if it is not loaded, an empty id is passed.
            Entity entity = minecraft.level.getEntity(entityId);
            ScreenOpener.openRoster(entity == null ? "" : entity.getUUID().toString());
        } else {
            ClientPlayNetworking.send(new BetterWithGold.Order(entityId, ORDERS[picked].toLowerCase()));
            onClose();
        }
        return true;
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
