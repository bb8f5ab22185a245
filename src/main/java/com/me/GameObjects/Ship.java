/*
 * Holds the player's ship: a position switched between two lanes 100 apart on each tap, a velocity
 * pulled by a constant acceleration, and a small circle that Enemies tests for hits. Alive and
 * eaten flags gate steering and the death sound. onRestart clears the flags and the motion but
 * leaves the position.
 */
package com.me.GameObjects;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.me.SSHelpers.AssetLoader;

public class Ship {

    private Vector2 position;
    private Vector2 velocity;
    private Vector2 acceleration; 
    private float rotation; 
    private int width;
    private float originalY;
    private boolean isAlive;
    private boolean isEaten;
    private Circle boundingCircle;
    
    private float height;
    

    public Ship(float x, float y, int width, int height) {
        this.width = width;
        this.height = height;
        this.originalY = y;
        position = new Vector2(x, y);
        velocity = new Vector2(0, 0);
        
       acceleration = new Vector2(0, 120);
        
        boundingCircle = new Circle();
        isAlive = true; 
        isEaten = false;
    }

    public void update(float delta) {

    	// With acceleration 120 and a 1/60 s frame, velocity.y grows by 2 per frame up to the 200
    	// cap.
    	velocity.add(acceleration.cpy().scl(delta));

    	if (velocity.y > 200) {
    		velocity.y = 200;
        }
    	
    	
    // y is held at -13 or more, and velocity is zeroed there so it builds again from rest.
    if (position.y < -13) {
        	position.y = -13;
        	velocity.y = 0;
            
        }

    	// The circle sits at offset (17, 8) from the position, with radius 6.5.
    	boundingCircle.set(position.x+17, position.y+8, 6.5f);
    }
    public void updateReady(float runTime) {  
              
       
    }   
    

    public boolean isFalling() {
    	return velocity.y > 20;	
    	
    	}
    public boolean shouldntFlap() {
    	return !isAlive;
    	
    	}

    public void onClick() {
        if (isAlive) {  
 
    	// At x=90 the ship moves to 190, and at 190 it moves back to 90. x=140 fits both ranges,
    	// and the first range wins, moving the ship right.
    	if (position.x >= 60 && position.x <= 140) {
    	      	if (AssetLoader.playSFX()) {
					AssetLoader.steer.play();
				}
    	      	position.add(100, 0);
    	    } 
    	else
    	{
        	if (position.x >= 140 && position.x <= 220) {
        			if (AssetLoader.playSFX()) {
    					AssetLoader.steer.play();
    				}
        	      	position.add(-100, 0);
        	    } 
    	}
        }
    }
  
    
    
    public void die() {
        isAlive = false;
      
    }
    
    public void markEaten() {
        if (AssetLoader.playSFX()) {
        	// The sound plays only on the first marking, because isEaten is checked before it is
        	// set, so later calls each frame stay silent.
        	if (!isEaten) AssetLoader.dead.play();
		}
    	isEaten = true;
        isAlive = false;
      }
    
    public boolean eaten() {
        return isEaten; 
      }
    
    public void decelerate() {
        
    }
    
    public void onRestart() {
        rotation = 0;
        
        velocity.x = 0;
        velocity.y = 0;
        
        acceleration.x=0;
        acceleration.y=120;
        
        isAlive = true;
        isEaten = false; 
    }

    public float getX() {
        return position.x;
    }

    public float getY() {
        return position.y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getRotation() {
        return rotation;
    }
    
    public Circle getBoundingCircle() {
        return boundingCircle;
    }
    
    public boolean isAlive() {
	return isAlive;
}
}
