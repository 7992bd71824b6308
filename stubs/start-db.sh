#!/bin/sh
# Starts the MariaDB stand-in for the dec_serv database package: installs mariadb-server when it
# is absent, starts the server when it is not running and loads stubs/dec_serv.sql as root.
# Running it again is fine.
set -e
cd "$(dirname "$0")"

if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

if ! mysqladmin ping >/dev/null 2>&1; then
  service mariadb start
  i=0
  until mysqladmin ping >/dev/null 2>&1; do
    i=$((i + 1))
    [ "$i" -le 30 ] || { echo "MariaDB nu porneste" >&2; exit 1; }
    sleep 1
  done
fi

mariadb < dec_serv.sql
