/*
 * Maps the color numbers 1 to 9 to a fixed run of dye colors, from red through magenta, for the
 * rainbow tasks to step through.
 */
package net.lanvilio.plugins;

import org.bukkit.DyeColor;

public class ColorID {
    
    public static DyeColor getColor(int ID){
        if(ID == 1)
            return DyeColor.RED;
        if(ID == 2)
            return DyeColor.ORANGE;
        if(ID == 3)
            return DyeColor.YELLOW;
        if(ID == 4)
            return DyeColor.LIME;
        if(ID == 5)
            return DyeColor.LIGHT_BLUE;
        if(ID == 6)
            return DyeColor.BLUE;
        if(ID == 7)
            return DyeColor.PURPLE;
        if(ID == 8)
            return DyeColor.PINK;
        if(ID == 9)
            return DyeColor.MAGENTA;
        // Reached for 0, negative numbers and anything above 9.
        return null;
    }

}
