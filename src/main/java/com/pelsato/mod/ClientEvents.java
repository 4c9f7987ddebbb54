/*
 * Adds an "X" unbind button beside each key entry on the key binds options screen. A static block
 * finds the screen, list and entry fields by reflection. After each frame is drawn, the render
 * handler rebuilds the mapping-to-button map whenever a new screen instance appears, then places
 * and draws the buttons for rows in view. The mouse handler tests the same map, so clicks use the
 * positions set by the last render. Closing the screen clears this shared state, and pressing a
 * button clears that mapping's key and forces a rebuild on the next frame.
 */
package com.pelsato.mod;

import com.mojang.blaze3d.platform.InputConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "pelsato", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Reflective handles are set once in the static block, in order, so if one lookup fails, every
     * handle after it stays null; the render handler returns early when the screen class or the
     * list, reset or key field is null.
     */
    private static Class<?> keyBindsScreenClass;
    private static Class<?> keyEntryClass;
    private static Field keyBindsListField;
    private static Field resetButtonField;
    private static Field keyMappingField;
    private static Field changeButtonField;
    
    private static Field scrollAmountField;
    private static Field itemHeightField;
    private static Field childrenField;  // 直接从AbstractSelectionList
    
    /**
     * Identity of the screen the map was built for; setting it to null makes the next render call
     * rebuildButtons.
     */
    private static Screen lastScreen = null;
    /**
     * List object read from lastScreen; render takes its bounds, scroll and rows from it.
     */
    private static Object cachedListRef = null;
    
    /**
     * One unbind button per KeyMapping; a mapping met twice keeps only the last button put for it.
     */
    private static final Map<KeyMapping, Button> mappingButtonMap = new HashMap<>();

    static {
        // setAccessible lets the reflective reads below reach these fields whatever their access
        // modifiers; an exception logs only its message.
        try {
            keyBindsScreenClass = Class.forName("net.minecraft.client.gui.screens.options.controls.KeyBindsScreen");
            keyEntryClass = Class.forName("net.minecraft.client.gui.screens.options.controls.KeyBindsList$KeyEntry");

            keyBindsListField = keyBindsScreenClass.getDeclaredField("keyBindsList");
            keyBindsListField.setAccessible(true);

            resetButtonField = keyEntryClass.getDeclaredField("resetButton");
            resetButtonField.setAccessible(true);

            keyMappingField = keyEntryClass.getDeclaredField("key");
            keyMappingField.setAccessible(true);

            changeButtonField = keyEntryClass.getDeclaredField("changeButton");
            changeButtonField.setAccessible(true);

            // getDeclaredField does not search superclasses, so the scroll, row height and
            // children fields are looked up on the base list class that declares them.
            Class<?> abstractListClass = Class.forName("net.minecraft.client.gui.components.AbstractSelectionList");
            scrollAmountField = abstractListClass.getDeclaredField("scrollAmount");
            scrollAmountField.setAccessible(true);
            itemHeightField = abstractListClass.getDeclaredField("itemHeight");
            itemHeightField.setAccessible(true);
            childrenField = abstractListClass.getDeclaredField("children");
            childrenField.setAccessible(true);

            PelsaToMod.LOGGER.info("[PelsaTo] Reflection initialized successfully");
        } catch (Exception e) {
            PelsaToMod.LOGGER.error("[PelsaTo] Failed to initialize reflection: {}", e.getMessage());
        }
    }

    /**
     * Clears the map and the cached list first, so a failure leaves render with nothing to draw,
     * since it returns when either is empty or null.
     */
    private static void rebuildButtons(Screen screen) {
        mappingButtonMap.clear();
        cachedListRef = null;

        try {
            Object keyBindsList = keyBindsListField.get(screen);
            if (keyBindsList == null) return;
            
            cachedListRef = keyBindsList;

            // 获取children
            Method childrenMethod = keyBindsList.getClass().getMethod("children");
            // Rows come from the public children() method here, while render reads the children
            // field directly.
            List<?> entries = (List<?>) childrenMethod.invoke(keyBindsList);

            Minecraft mc = Minecraft.getInstance();

            for (Object entry : entries) {
                if (!keyEntryClass.isInstance(entry)) continue;

                KeyMapping mapping = (KeyMapping) keyMappingField.get(entry);
                if (mapping == null) continue;

                // Each button starts as a 20 by 20 box at the origin; render moves it beside its
                // row before it is drawn.
                Button unbind = Button.builder(
                    Component.literal("X"),
                    btn -> {
                        // Setting UNKNOWN unbinds the key, save() writes the options, and
                        // resetMapping() rebuilds the key lookup so the old key no longer triggers
                        // this mapping.
                        mapping.setKey(InputConstants.UNKNOWN);
                        mc.options.save();
                        KeyMapping.resetMapping();
                        mc.getSoundManager().play(
                            SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F)
                        );
                        
                        // 尝试刷新可视状态
                        try {
                            // Two refresh method names are tried in turn; if neither exists, the
                            // list's public no-argument void methods are logged instead.
                            Method updateMethod = keyBindsList.getClass().getMethod("resetMappingAndUpdateButtons");
                            updateMethod.invoke(keyBindsList);
                        } catch (Exception e1) {
                            try {
                                Method updateMethod = keyBindsList.getClass().getMethod("updateButtonStates");
                                updateMethod.invoke(keyBindsList);
                            } catch (Exception e2) {
                                // 列出所有无参void方法
                                PelsaToMod.LOGGER.info("[PelsaTo] Available void methods:");
                                for (Method m : keyBindsList.getClass().getMethods()) {
                                    if (m.getParameterCount() == 0 && m.getReturnType() == void.class) {
                                        PelsaToMod.LOGGER.info("  - {}", m.getName());
                                    }
                                }
                            }
                        }
                        
                        // Forces rebuildButtons on the next render so the buttons match the
                        // refreshed rows.
                        lastScreen = null;
                    }
                ).bounds(0, 0, 20, 20).build();

                mappingButtonMap.put(mapping, unbind);
            }
        } catch (Exception e) {
            PelsaToMod.LOGGER.error("[PelsaTo] Error building buttons: {}", e.getMessage());
        }
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        Screen screen = event.getScreen();
        // Reacts only to the key binds screen; the type check also fails when the class could not
        // be loaded.
        if (keyBindsScreenClass == null || !keyBindsScreenClass.isInstance(screen)) return;
        if (keyBindsListField == null || resetButtonField == null || keyMappingField == null) return;

        // A screen that is reopened is a new instance, so this reference comparison rebuilds the
        // buttons for it.
        if (screen != lastScreen) {
            lastScreen = screen;
            rebuildButtons(screen);
        }

        if (mappingButtonMap.isEmpty() || cachedListRef == null) return;

        try {
            // The list's bounds come from its public getters; scroll offset, row height and rows
            // come from the reflected fields.
            Method getYMethod = cachedListRef.getClass().getMethod("getY");
            Method getBottomMethod = cachedListRef.getClass().getMethod("getBottom");
            Method getXMethod = cachedListRef.getClass().getMethod("getX");
            Method getRightMethod = cachedListRef.getClass().getMethod("getRight");
            
            int listTop = (int) getYMethod.invoke(cachedListRef);
            int listBottom = (int) getBottomMethod.invoke(cachedListRef);
            int listLeft = (int) getXMethod.invoke(cachedListRef);
            int listRight = (int) getRightMethod.invoke(cachedListRef);
            double scrollAmount = (double) scrollAmountField.get(cachedListRef);
            int itemHeight = (int) itemHeightField.get(cachedListRef);
            
            // 获取children
            List<?> allEntries = (List<?>) childrenField.get(cachedListRef);

            GuiGraphics graphics = event.getGuiGraphics();
            Minecraft mc = Minecraft.getInstance();
            
            // 获取鼠标位置（Button.render需要）
            double guiScale = mc.getWindow().getGuiScale();
            // Window pixels are divided by the GUI scale to get GUI coordinates, e.g. 640 pixels
            // at scale 2 gives 320.
            int mouseX = (int) (mc.mouseHandler.xpos() / guiScale);
            int mouseY = (int) (mc.mouseHandler.ypos() / guiScale);

            // Clipping to the list rectangle keeps buttons of partly scrolled rows from drawing
            // over the header or footer.
            graphics.enableScissor(listLeft, listTop, listRight, listBottom);
            // Only the buttons drawn below take clicks.
            mappingButtonMap.values().forEach(b -> b.visible = false);

            // i counts every row, non-key rows included, so each row's position matches its place
            // in the list.
            for (int i = 0; i < allEntries.size(); i++) {
                Object entry = allEntries.get(i);
                if (!keyEntryClass.isInstance(entry)) continue;

                KeyMapping mapping = (KeyMapping) keyMappingField.get(entry);
                if (mapping == null) continue;

                Button unbind = mappingButtonMap.get(mapping);
                if (unbind == null) continue;

                Button resetButton = (Button) resetButtonField.get(entry);
                Button changeButton = changeButtonField != null ? (Button) changeButtonField.get(entry) : null;
                if (resetButton == null) continue;

                // Row top minus scroll, nudged down by (itemHeight - 15) / 2 in integer division;
                // e.g. top 32, row 3, height 20, scroll 10 gives 32 + 60 - 10 + 2 = 84.
                int trueY = (int) (listTop + i * itemHeight - scrollAmount + (itemHeight - 15) / 2);

                // Keeps any row that overlaps the list's vertical range; the scissor clips the
                // part that lies outside.
                if (trueY + itemHeight > listTop && trueY < listBottom) {
                    // 24 pixels left of the change button (20 wide plus a 4-pixel gap), or of the
                    // reset button when there is no change button.
                    int x = (changeButton != null) 
                        ? changeButton.getX() - 24 
                        : resetButton.getX() - 24;
                    unbind.setX(x);
                    unbind.setY(trueY);
                    unbind.visible = true;
                    // Passing the live mouse position lets the button draw its hover state.
                    unbind.render(graphics, mouseX, mouseY, event.getPartialTick());
                }
            }

            graphics.disableScissor();
        } catch (Exception e) {
            PelsaToMod.LOGGER.error("[PelsaTo] Render error: {}", e.getMessage());
        }
    }

    @SubscribeEvent
    public static void onScreenClose(ScreenEvent.Closing event) {
        // Clearing on close means clicks after the screen is gone find no buttons, and the next
        // opening rebuilds them.
        if (keyBindsScreenClass == null || !keyBindsScreenClass.isInstance(event.getScreen())) return;
        lastScreen = null;
        mappingButtonMap.clear();
        cachedListRef = null;
    }

    // 在鼠标按下时处理点击
    @SubscribeEvent
    public static void onMouseClick(InputEvent.MouseButton.Post event) {
        // Only left-button presses are handled; releases and other buttons are ignored.
        if (event.getAction() != InputConstants.PRESS) return;
        if (event.getButton() != InputConstants.MOUSE_BUTTON_LEFT) return; // 只处理左键
        
        // The current screen is read here because the mouse event does not carry one.
        Screen screen = Minecraft.getInstance().screen;
        if (keyBindsScreenClass == null || !keyBindsScreenClass.isInstance(screen)) return;
        
        Minecraft mc = Minecraft.getInstance();
        double guiScale = mc.getWindow().getGuiScale();
        double mouseX = mc.mouseHandler.xpos() / guiScale;
        double mouseY = mc.mouseHandler.ypos() / guiScale;
        
        // These buttons are not screen children, so clicks are routed here by hand. Each button is
        // hit-tested at the position set by the last render, only if drawn there, and at most one fires.
        for (Button btn : mappingButtonMap.values()) {
            if (btn.isMouseOver(mouseX, mouseY)) {
                btn.onClick(mouseX, mouseY);
                return;
            }
        }
    }
}
