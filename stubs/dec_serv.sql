-- Stand-in for the dec_serv package of the declarations' database, for MariaDB.
-- The real package lives in a database server that can't be had here; this one keeps only the
-- three routines that DECDbAccessRoot calls, on InnoDB tables so a rollback undoes their work.
-- Loaded by stubs/start-db.sh; it can run again over an existing database.

CREATE DATABASE IF NOT EXISTS dec_serv;
USE dec_serv;

-- erorile inserate
CREATE TABLE IF NOT EXISTS erori (
  id INT AUTO_INCREMENT PRIMARY KEY,
  header VARCHAR(100),
  eroare VARCHAR(4000)
) ENGINE=InnoDB;

-- coada de validare
CREATE TABLE IF NOT EXISTS coada_validare (
  id_dec INT PRIMARY KEY
) ENGINE=InnoDB;

DELIMITER //

-- Insereaza o eroare; intoarce NULL.
CREATE OR REPLACE FUNCTION insert_error(p_header VARCHAR(100), p_eroare VARCHAR(4000))
RETURNS VARCHAR(4000) MODIFIES SQL DATA
BEGIN
  INSERT INTO erori (header, eroare) VALUES (p_header, p_eroare);
  RETURN NULL;
END//

-- Pune declaratia in coada de validare; intoarce NULL sau textul ca e deja in coada.
CREATE OR REPLACE FUNCTION enqueue_validare(p_id INT)
RETURNS VARCHAR(4000) MODIFIES SQL DATA
BEGIN
  IF EXISTS (SELECT 1 FROM coada_validare WHERE id_dec = p_id) THEN
    RETURN CONCAT('declaratia ', p_id, ' este deja in coada de validare');
  END IF;
  INSERT INTO coada_validare (id_dec) VALUES (p_id);
  RETURN NULL;
END//

-- Anuleaza tranzactia deschisa.
CREATE OR REPLACE PROCEDURE roll_back()
MODIFIES SQL DATA
BEGIN
  ROLLBACK;
END//

DELIMITER ;

-- utilizatorul testelor si al exemplului, doar local
CREATE USER IF NOT EXISTS 'dec'@'localhost' IDENTIFIED BY 'dec_parola';
GRANT ALL PRIVILEGES ON dec_serv.* TO 'dec'@'localhost';
