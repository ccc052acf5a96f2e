package com.zallero.net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class NetworkVariables$MapTileInfo implements Serializable {
	private static final long serialVersionUID = 4L;
	
	public int total_num_tiles;// The total number of tiles summed over all tile samplings
	public int icon_size;// The width and height of a launcher icon with appropriate padding
	public int tile_size;// The width and height of a tile
	public int num_tile_samplings;// The number of tile samplings, i.e., the number of rows in tile_numbers
	public int[] tile_samplings;// An array of tile samplings
	public int max_sampling_size;
	public int[][] tile_numbers;// An array of [tile_number_width, tile_number_height] pairs
	public int icon_padding;// The x and y padding between tiles
	public int map_width;// Width of the Navigation Map Image
	public int map_height;// Height of the Navigation Map Image
	
    /**
     * Field order must match writeObject; the two arrays travel as whole objects between the ints.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        total_num_tiles = in.readInt();
        icon_size = in.readInt();
        tile_size = in.readInt();
        num_tile_samplings = in.readInt();
        tile_samplings = (int[]) in.readObject();
        max_sampling_size = in.readInt();
        tile_numbers = (int[][]) in.readObject();
        icon_padding = in.readInt();
        map_width = in.readInt();
        map_height = in.readInt();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(total_num_tiles);
        out.writeInt(icon_size);
        out.writeInt(tile_size);
        out.writeInt(num_tile_samplings);
        out.writeObject(tile_samplings);
        out.writeInt(max_sampling_size);
        out.writeObject(tile_numbers);
        out.writeInt(icon_padding);
        out.writeInt(map_width);
        out.writeInt(map_height);
    }
	
    @Override
    public String toString(){
    	
    	String str = "MapTileInfo total_num_tiles=" + total_num_tiles + ", icon_size=" + icon_size
    			+ ", tile_size=" + tile_size + ", num_tile_samplings=" + num_tile_samplings
    			+ ", max_sampling_size=" + max_sampling_size + ", icon_padding=" + icon_padding
    			+ ", map_width=" + map_width + ", map_height=" + map_height;
    	str += ", tile_samplings=[";
    	
    	// Assumes tile_samplings has at least num_tile_samplings entries.
    	for (int a = 0; a < num_tile_samplings; a++) {
    		str += tile_samplings[a];
    		str += (a != (num_tile_samplings - 1)) ? (",") : ("]");
    	}
    	
    	str += ", tile_numbers=[";
    	
    	// Each row of tile_numbers needs at least two values; e.g. with 2 samplings this prints
    	// [[w,h],[w,h]].
    	for (int a = 0; a < num_tile_samplings; a++) {
    		str += "[";
    		for (int b = 0; b < 2; b++) {
    			str += tile_numbers[a][b];
    			str += (b != (1)) ? (",") : ("]");
    		}
        	str += (a != (num_tile_samplings - 1)) ? (",") : ("]");
    	}
    	
    	return str;
    }
}
