/*
 * Hosts a RosterView in a non-pausing screen. Each client tick passes the level's game time to the
 * view, and each frame renders it through a new GuiCanvas. Clicks and scrolls go to the view
 * first, and the view calls back click() for a sound and close() to shut the screen.
 */
package tn.nightbeam.better_with_gold.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

/**
 * The roster screen: shows the fellowship through a {@link RosterView}. Pressing the
 * roster key again closes it.
 */
public class RosterScreen extends Screen implements RosterView.Host {
    private final RosterView view;

    public RosterScreen(String allyId) {
        super(Component.translatable("screen.better_with_gold.roster"));
        // The screen is passed as the view's host, so the view's callbacks land in click and close
        // below.
        this.view = new RosterView(this, allyId);
    }

    @Override
    public void tick() {
        // With no level loaded, the view is not ticked.
        if (this.minecraft.level != null) view.tick(this.minecraft.level.getGameTime());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        GuiCanvas canvas = new GuiCanvas(graphics);
        view.render(canvas, mouseX, mouseY);
        canvas.finish();
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Clicks the view leaves unhandled fall through to the default screen handling.
        return view.mouseClicked(event.x(), event.y(), MouseButtons.of(event))
            || super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Only vertical scroll reaches the view.
        return view.mouseScrolled(mouseX, mouseY, scrollY);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // The key that opened the roster also closes it.
        if (FellowshipKeys.ROSTER.matches(event)) {
            onClose();
            return true;
        }
        return super.keyPressed(event);
    }

    @Override
    public void click() {
        minecraft.getSoundManager().play(
            SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
    }

    @Override
    public void close() {
        onClose();
    }
}
